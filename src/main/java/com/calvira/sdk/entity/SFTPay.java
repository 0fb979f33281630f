/*
 * Deprecated mutable holder for one payment request, made of twenty-four String properties that
 * are each read and written through a plain getter and setter pair. No validation, defaulting,
 * formatting or signing happens here: callers fill the object field by field and read it back.
 * Every property starts as null and stays null until its setter is called. signMsg is stored as
 * given and is never computed from, or checked against, the other fields in this class.
 */
package com.calvira.sdk.entity;

/**
 * Marked deprecated, so the compiler warns at each use; the class still works as a plain holder.
 */
@Deprecated
public class SFTPay{

    /**
     * Kept as text rather than a number, so values such as "10" and "10.00" are both stored
     * unchanged; any amount format has to be produced by the caller.
     */
    private String amount;                  /*  金额  */
    /**
     * Stored as given, with no check that it is a well-formed URL.
     */
    private String backUrl;
    private String bankCardType;            /*  银行卡类型  */
    private String bankCode;                /*  银行代码  */
    private String charset;                 /*  编码  */
    private String currency;                /*  币种  */
    /**
     * A single String, so any structure packed inside it is built and parsed outside this class.
     */
    private String exts;                    /*  订单拓展参数  */
    private String jsCallback;              /*  回调的JS函数  */
    private String merchantNo;              /*  商户号    */
    private String merchantOrderNo;         /*  商户订单号  */
    private String notifyUrl;               /*  异步通知地址    */
    /**
     * The outMember group holds six optional Strings about the paying member, and none of them is
     * required by anything here.
     */
    private String outMemberId;
    private String outMemberMobile;
    private String outMemberName;
    private String outMemberRegistIP;
    /**
     * Registration time is free text, and no date format is enforced.
     */
    private String outMemberRegistTime;
    private String outMemberVerifyStatus;
    private String pageUrl;                 /*  页面跳转到商家的地址    */
    private String productDesc;             /*  商品描述    （商品介绍）  */
    private String productName;             /*  商品名称  */
    /**
     * Request time is plain text; nothing here fills it in or compares it with other times.
     */
    private String requestTime;             /*  请求时间  */
    /**
     * Expected to match the other fields once they are final, because the class neither recomputes
     * nor clears it when another setter runs.
     */
    private String signMsg;                 /*  签名      */
    private String signType;                /*  签名类型  */
    /**
     * No address format check is applied to this value.
     */
    private String userIP;

    /**
     * Each getter returns the stored reference unchanged, or null if the matching setter was never
     * called.
     */
    public String getAmount() {
        return amount;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCharset() {
        return charset;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExts() {
        return exts;
    }

    public String getJsCallback() {
        return jsCallback;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOutMemberId() {
        return outMemberId;
    }

    public String getOutMemberMobile() {
        return outMemberMobile;
    }

    public String getOutMemberName() {
        return outMemberName;
    }

    public String getOutMemberRegistIP() {
        return outMemberRegistIP;
    }

    public String getOutMemberRegistTime() {
        return outMemberRegistTime;
    }

    public String getOutMemberVerifyStatus() {
        return outMemberVerifyStatus;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getSignMsg() {
        return signMsg;
    }

    public String getSignType() {
        return signType;
    }

    public String getUserIP() {
        return userIP;
    }

    /**
     * Each setter overwrites the previous value with no trimming, copying or null check, so
     * passing null clears the property.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExts(String exts) {
        this.exts = exts;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOutMemberId(String outMemberId) {
        this.outMemberId = outMemberId;
    }

    public void setOutMemberMobile(String outMemberMobile) {
        this.outMemberMobile = outMemberMobile;
    }

    public void setOutMemberName(String outMemberName) {
        this.outMemberName = outMemberName;
    }

    public void setOutMemberRegistIP(String outMemberRegistIP) {
        this.outMemberRegistIP = outMemberRegistIP;
    }

    public void setOutMemberRegistTime(String outMemberRegistTime) {
        this.outMemberRegistTime = outMemberRegistTime;
    }

    public void setOutMemberVerifyStatus(String outMemberVerifyStatus) {
        this.outMemberVerifyStatus = outMemberVerifyStatus;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }
}
