/*
 * Holds the three string fields that server replies share (code, msg and exts) with plain getters
 * and setters. clone is Object's shallow copy. The fixed serialVersionUID keeps serialized
 * instances readable as long as the fields stay compatible.
 */
package com.calvira.sdk;

import java.io.Serializable;

/**
 * 后台返回结果基类
 */
public class BaseResponse implements Cloneable, Serializable {

    private static final long serialVersionUID = 8332759807975698187L;
	private String code;
    private String msg;
    private String exts;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCode() {
        return code;
    }

    public String getExts() {
        return exts;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExts(String exts) {
        this.exts = exts;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", exts='" + exts + '\'' +
                '}';
    }
}
