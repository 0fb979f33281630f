package com.calvira.sdk;

/**
 * The configuration handed along a ResultListener chain with each request (ResultCallback calls it
 * the request's channel). The interceptors pass it on unread.
 */
public class ConfigCache {
}
