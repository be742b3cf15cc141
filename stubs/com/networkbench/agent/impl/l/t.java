/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class t {
    /** Reads a whole stream as UTF-8 text. */
    public static String a(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
