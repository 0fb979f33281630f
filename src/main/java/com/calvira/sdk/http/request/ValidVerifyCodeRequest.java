/*
 * Holds the inputs for checking a verification code: phone number, code, key code and bound email,
 * all strings over the inherited device fields with unchecked accessor pairs.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class ValidVerifyCodeRequest extends DeviceInfo {
    private static final long serialVersionUID = 5860732692456802722L;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 验证码
     */
    private String code;
    /**
     * 验证码序列
     */
    private String keyCode;
    /**
     * 绑定邮箱
     */
    private String bindEmail;

    public String getBindEmail() {
        return bindEmail;
    }

    public String getCode() {
        return code;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    /**
     * Kept as a string, so a code such as "0123" keeps its leading zero.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stored unchanged; nothing here ties this value to the code or phone fields.
     */
    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
