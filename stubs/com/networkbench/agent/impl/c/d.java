/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.c;

public class d {
    /** The User-Agent of the agent's uploads. */
    public static String a = "NBSAgent";
}
