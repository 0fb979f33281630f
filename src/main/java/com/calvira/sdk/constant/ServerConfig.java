package com.calvira.sdk.constant;

/**
 * Limits of the channel SDK's sessions.
 */
public class ServerConfig {

    /**
     * Minutes a visitor may play before the upgrade dialog is forced (the visitor timer counts one
     * a minute). Sixty minutes, the visitor trial the anti-addiction rules allow.
     */
    public static int timeoutSeconds = 60;
}
