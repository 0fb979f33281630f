/*
 * Constant text prefixes that mark which kind of server result a log line reports.
 */
package com.calvira.sdk;

/**
 * Prefixes of ApiService's result log lines.
 */
public class LogTag {

    public static final String account = "[ACCOUNT]";
    public static final String gameRole = "[GAME_ROLE]";
    public static final String bindPhone = "[BIND_PHONE]";
}
