package com.youzan.weex;

/**
 * Stand-in for the Weex container SDK's developer switch (com.youzan.weex, not served).
 */
public final class ZDevTool {

    private static boolean debug;

    private ZDevTool() {
    }

    public static void setDebug(boolean debug) {
        ZDevTool.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
