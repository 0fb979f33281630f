/*
 * Both methods return a new ResponseData and leave the one passed in unchanged.
 */
package com.calvira.sdk;

/**
 * Builds the next request after a failure: the same URL with one try fewer, or the redirect URL.
 * Nothing in the tree gives it a redirect URL, so getRedirectUrl stays null and only retries happen.
 */
public class RetryPolicy {

    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public ResponseData retryWith(ResponseData data, Failure failure, ConfigCache config) {
        // Example: a request with 3 tries left gives one with 2; a request at 0 gives -1, which
        // isAvailable rejects.
        return new ResponseData(data.getUrl(), data.getRetriesLeft() - 1);
    }

    /**
     * Redirects once: the redirect URL is used up by this call.
     */
    public ResponseData redirectWith(ResponseData data, Failure failure, ConfigCache config) {
        // The retry count is carried over unchanged; while redirectUrl is null the result has no
        // URL, and isAvailable is false.
        ResponseData redirected = new ResponseData(redirectUrl, data.getRetriesLeft());
        redirectUrl = null;
        return redirected;
    }
}
