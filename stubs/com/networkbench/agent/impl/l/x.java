/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.l;

/** The agent's configuration: not registered, no licence key, ANR reports off. */
public class x {
    private static final x CONFIG = new x();

    public static x c() {
        return CONFIG;
    }

    public String q() {
        return null;
    }

    public String g() {
        return "";
    }

    public boolean B() {
        return false;
    }
}
