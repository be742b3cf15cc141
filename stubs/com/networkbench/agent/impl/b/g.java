/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.b;

import com.networkbench.agent.impl.a.c;

import java.util.Map;

/** The store of ANRs not yet reported, keyed by their time stamp. */
public interface g {
    void a(c anr);

    void a(String timeStamp);

    Map<String, ?> c();

    void e();
}
