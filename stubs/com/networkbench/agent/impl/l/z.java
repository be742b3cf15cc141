/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.l;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class z {
    /** The upload address: none, so nothing is sent. */
    public static String b_3 = null;

    public static HttpClient b() {
        return new DefaultHttpClient();
    }
}
