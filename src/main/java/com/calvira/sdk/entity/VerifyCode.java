/*
 * Pairs a keyCode with a verificationCode, both held as Strings that start as null. The class does
 * not implement Serializable, so the serialVersionUID below plays no part in Java serialisation.
 */
package com.calvira.sdk.entity;

public class VerifyCode{
    private static final long serialVersionUID = -1443581043082740283L;

    private String keyCode;            /*  key  */
    private String verificationCode;   /*   验证码   */

    public String getKeyCode() {
        return keyCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
