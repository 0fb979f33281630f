/*
 * Deprecated serializable voucher with an id, name, amount, minimum, key, usage marker, start and
 * end times and a selection flag, all Strings. It has a no-argument constructor and a copy
 * constructor, and each getter and setter passes its field through without checks.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

@Deprecated
public class PayVoucher implements Serializable {

    private String type_id;
    private String type_name;
    private String type_amount;
    private String type_Minimum;
    private String voucher_key;
    private String using;
    private String type_stime;
    private String type_etime;
    /**
     * The only field with a default: a new voucher reports "0" here, while every other field is
     * null until set. The copy constructor carries over whatever flag the source holds.
     */
    private String isSelect = "0";


    public PayVoucher() {
        super();
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getType_Minimum() {
        return type_Minimum;
    }

    public String getType_amount() {
        return type_amount;
    }

    public String getType_etime() {
        return type_etime;
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_stime() {
        return type_stime;
    }

    public String getUsing() {
        return using;
    }

    public String getVoucher_key() {
        return voucher_key;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setType_Minimum(String type_Minimum) {
        this.type_Minimum = type_Minimum;
    }

    public void setType_amount(String type_amount) {
        this.type_amount = type_amount;
    }

    public void setType_etime(String type_etime) {
        this.type_etime = type_etime;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_stime(String type_stime) {
        this.type_stime = type_stime;
    }

    public void setUsing(String using) {
        this.using = using;
    }

    public void setVoucher_key(String voucher_key) {
        this.voucher_key = voucher_key;
    }

    /**
     * 复制构造方法
     */
    public PayVoucher(PayVoucher voucher) {
        // Copies all nine fields from the source, isSelect included, so a copy of a selected
        // voucher is also selected. References are assigned directly, so a null field stays null
        // rather than becoming "null", and a null source throws NullPointerException on the first
        // getter call.
        this.type_id = voucher.getType_id();
        this.type_name = voucher.getType_name();
        this.type_amount = voucher.getType_amount();
        this.voucher_key = voucher.getVoucher_key();
        this.using = voucher.getUsing();
        this.type_stime = voucher.getType_stime();
        this.type_etime = voucher.getType_etime();
        this.type_Minimum = voucher.getType_Minimum();
        this.isSelect = voucher.getIsSelect();

    }
}
