/*
 * Implementations receive either a Failure or an ErrorResult object that describes the outcome.
 */
package com.calvira.sdk;

/**
 * Outcome of a request sent down a ResultListener chain: a server answer that is a failure, or an
 * error before any answer.
 */
public interface ResponseStatus {

    void onFailure(Failure failure);

    void onError(ErrorResult errorResult);
}
