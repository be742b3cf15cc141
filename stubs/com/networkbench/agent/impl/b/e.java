/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.b;

/** Told of an ANR by the agent's watchdog. */
public interface e {
    void a(Thread thread, Throwable ex, long time);
}
