/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.b;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Whether the agent is on, and the time stamps of the ANRs already sent. */
public class d {
    public static boolean a = false;
    private static final Set<String> REPORTED = Collections.synchronizedSet(new HashSet<String>());

    public static boolean a(String timeStamp) {
        return REPORTED.contains(timeStamp);
    }

    public static void b(String timeStamp) {
        REPORTED.add(timeStamp);
    }
}
