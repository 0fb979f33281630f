/*
 * Holds the inputs for requesting a verification code: phone number, area code, purpose status, a
 * numeric type ID and a bound email, all on top of the inherited device fields. The accessors
 * store and return values without checks.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class VerifyCodeRequest extends DeviceInfo {

    private static final long serialVersionUID = -9072674276209358912L;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 区域号
     */
    private String areaCode;
    /**
     * 验证码用途（注册、找回密码）
     */
    private String smsCodeStatus;
    /**
     * 发送验证码类型
     */
    private int typeId;
    /**
     * 绑定邮箱
     */
    private String bindEmail;

    public String getAreaCode() {
        return areaCode;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCodeStatus() {
        return smsCodeStatus;
    }

    /**
     * typeId is a primitive int, so a request built without setTypeId reports 0.
     */
    public int getTypeId() {
        return typeId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Any string is accepted; no fixed set of purposes is enforced here.
     */
    public void setSmsCodeStatus(String smsCodeStatus) {
        this.smsCodeStatus = smsCodeStatus;
    }

    /**
     * Accepts any int, including zero and negatives, with no range check.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
