/*
 * Passes data on to a next ResultListener and wraps the caller's ResponseStatus so that failures
 * and errors are retried before they reach it. A failure that needsRetry is rebuilt by retryWith,
 * and one with a redirect URL is rebuilt by redirectWith. An error is resent unchanged while
 * chainData.canRetry allows. setNext must be called first: with no next, nothing is sent and the
 * caller's callback never fires.
 */
package com.calvira.sdk;

import android.text.TextUtils;

public class RetryAndRedirectInterceptor implements ResultListener {

    private ResultListener next;
    private ResponseStatus retryCallback;
    private final RetryPolicy retryPolicy = new RetryPolicy();

    public void proceedWithRetry(final ResponseData chainData, final ResponseStatus responseStatus, final ConfigCache configCache) {
        if (next != null) {
            // A new wrapper is stored on every attempt, replacing the previous one. It captures
            // this attempt's chainData, so each retry builds on the most recent data.
            this.retryCallback = new ResponseStatus() {
                @Override
                public void onFailure(Failure failure) {
                    //有code并且可以重试
                    if (failure.needsRetry()) {
                        ResponseData responseData = retryPolicy.retryWith(chainData, failure, configCache);
                        RetryAndRedirectInterceptor.this.proceedWithRetry(responseData, responseStatus, configCache);
                    } else if (!TextUtils.isEmpty(retryPolicy.getRedirectUrl())) {//重定向重试
                        ResponseData responseData = retryPolicy.redirectWith(chainData, failure, configCache);
                        RetryAndRedirectInterceptor.this.proceedWithRetry(responseData, responseStatus, configCache);
                    } else {
                        responseStatus.onFailure(failure);
                    }
                }

                @Override
                public void onError(ErrorResult errorResult) {
                    if (chainData.canRetry()) {
                        SdkLogger2.error("RetryAndRedirectInterceptor","retry: " + chainData.getUrl());
                        RetryAndRedirectInterceptor.this.proceedWithRetry(chainData, responseStatus, configCache);
                    } else {
                        responseStatus.onError(errorResult);
                    }
                }
            };
            // Unavailable data ends the chain with error code 200025 instead of being sent.
            if (chainData.isAvailable()) {
                next.onResult(chainData, this.retryCallback, configCache);
            } else {
                responseStatus.onError(ErrorResult.fromCode(200025));
            }
        }
    }

    @Override
    public void onResult(ResponseData chainData, ResponseStatus responseStatus, ConfigCache configCache) {
        proceedWithRetry(chainData, responseStatus, configCache);
    }

    public void setNext(ResultListener next) {
        this.next = next;
    }
}
