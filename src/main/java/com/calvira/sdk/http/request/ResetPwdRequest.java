/*
 * Holds a phone number and a new login password as strings beside the inherited device fields.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class ResetPwdRequest extends DeviceInfo {
    private static final long serialVersionUID = -1704540370683745851L;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 新密码
     */
    private String newLoginPwd;

    /**
     * Returns the new password exactly as it was set; nothing here hashes or masks it.
     */
    public String getNewLoginPwd() {
        return newLoginPwd;
    }

    public String getPhone() {
        return phone;
    }

    public void setNewLoginPwd(String newLoginPwd) {
        this.newLoginPwd = newLoginPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
