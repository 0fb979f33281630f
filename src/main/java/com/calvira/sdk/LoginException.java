/*
 * Checked exception carrying a readable login error message; getErrorMessage returns the same text
 * as getMessage.
 */
package com.calvira.sdk;

/**
 * 类描述：登陆异常
 *
 */
public class LoginException extends Exception {
    /**
     * @param message  错误信息
     */
    public LoginException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
