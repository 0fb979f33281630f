/*
 * Serializable, cloneable payment order: user, order number, server, player, amount, extra data
 * and product name, with plain get/set access. Copies are made either by clone, which duplicates
 * field references, or by the copy constructor, which rebuilds each String through String.valueOf.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

public class PayOrderInfo implements Serializable, Cloneable{
    /**
     * 用户名
     */
    private String userName;
    /**
     * 订单号
     */
    private String order;
    /**
     * 服务器编号
     */
    private String serverNum;
    /**
     * 游戏角色昵称
     */
    private String playerName;
    /**
     * 充值金额
     */
    private long amount;
    /**
     * 自定义字段
     */
    private String extra;
    /**
     * 商品名称
     */
    private String productName;


    public PayOrderInfo() {
        super();
    }

    /**
     * Object.clone does the work; since the class implements Cloneable it returns a shallow
     * field-by-field copy, and the checked exception stays in the signature for callers.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getAmount() {
        return amount;
    }

    public String getExtra() {
        return extra;
    }

    public String getOrder() {
        return order;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProductName() {
        return productName;
    }

    public String getServerNum() {
        return serverNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 复制构造方法，各字段转为字符串保存
     */
    public PayOrderInfo(PayOrderInfo order) {
        // The source must not be null, or the first getter call throws NullPointerException.
        // String.valueOf turns a null field into the text "null", so copying an order with no
        // extra set gives extra equal to "null", not null.
        this.userName = String.valueOf(order.getUserName());
        this.order = String.valueOf(order.getOrder());
        this.serverNum = String.valueOf(order.getServerNum());
        this.playerName = String.valueOf(order.getPlayerName());
        // Long.valueOf boxes the amount and the assignment unboxes it, so the value, for example
        // 600, is copied exactly.
        this.amount = Long.valueOf(order.getAmount());
        this.extra = String.valueOf(order.getExtra());
        this.productName = String.valueOf(order.getProductName());
    }

}
