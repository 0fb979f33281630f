package com.calvira.sdk;

/**
 * The user-center page to open when the game comes back to the front (XJGame.handlePendingPage).
 */
public class PageState {

    /**
     * The empty string means no page is pending.
     */
    public static String pendingPage = "";
}
