/*
 * Holds a random 32-hex-character id, a UUID without its four hyphens. It is created when the
 * class loads, so it changes with each process.
 */
package com.galvafen.sdk.common.utils;

import java.util.UUID;

public class GeneralUtils {

    /**
     * 本次进程的设备会话id，进程内不变
     */
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    public static String getSessionId() {
        return SESSION_ID;
    }
}
