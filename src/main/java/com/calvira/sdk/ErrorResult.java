/*
 * Immutable; fromCode always builds a new instance, so compare results by code, not by identity.
 */
package com.calvira.sdk;

/**
 * An error that ended a request before any server answer, known by its code.
 */
public class ErrorResult {

    public final int code;

    private ErrorResult(int code) {
        this.code = code;
    }

    public static ErrorResult fromCode(int code) {
        return new ErrorResult(code);
    }
}
