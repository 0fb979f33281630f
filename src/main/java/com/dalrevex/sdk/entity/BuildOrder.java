/*
 * Mutable bean carrying what an order-creation request needs: game and server identity, the
 * player's role and level, login name and user number, product, amounts, currency, order number,
 * start time, payment status and a test-pay flag. Every value is a String, including money, times
 * and flags, so nothing is parsed, range-checked or converted here; formats and units are whatever
 * the caller supplies. A new instance has every field null. Unlike the game parameter classes, it
 * does not implement Serializable.
 */
package com.dalrevex.sdk.entity;

/**
 * @type: class
 * @description:创建订单请求
 */
public class BuildOrder {
    /**
     * Each field has one getter and one setter, and no check ties fields together, so they can be
     * set in any order and any of them may stay null.
     */
    private String currency;// 货币种类
    private String  gameName;//游戏名称
    private String  gamePid;//游戏平台ID
    private String  gamePlatform;//游戏平台
    private String  gameServerId;//游戏服务器ID
    private String   gameServerName;//游戏服务器名称
    private String   gameVersion;//游戏版本
    private String   gamersGrade;//用户级别
    private String   gamersRole;//用户角色
    private String  gamersRoleId;//用户角色ID
    private String   isTestPay;//是否为测试支付
    private String  loginName;//登录名
    /**
     * orderMoney and payMoney are separate values; nothing here checks that they agree or derives
     * one from the other.
     */
    private String   orderMoney;//订单金额
    private String  orderNo;//订单号
    private String  orderStartTime;//订单创建时间
    private String  payMoney;//游戏币支付金额
    private String   payStatus;//支付状态
    private String  productId;//商品ID
    private String   productName;//商品名称
    private String    remark;//备注
    private String   superGameId;//平台游戏ID
    private String   superGameName;//平台游戏名称
    private String   userNo;//平台用户编号
	/**
	 * Getters return the stored String unchanged, and a field that was never set returns null.
	 */
	public String getCurrency() {
		return currency;
	}
	public String getGameName() {
		return gameName;
	}
	public String getGamePid() {
		return gamePid;
	}
	public String getGamePlatform() {
		return gamePlatform;
	}
	public String getGameServerId() {
		return gameServerId;
	}
	public String getGameServerName() {
		return gameServerName;
	}
	public String getGameVersion() {
		return gameVersion;
	}
	public String getGamersGrade() {
		return gamersGrade;
	}
	public String getGamersRole() {
		return gamersRole;
	}
	public String getGamersRoleId() {
		return gamersRoleId;
	}
	public String getIsTestPay() {
		return isTestPay;
	}
	public String getLoginName() {
		return loginName;
	}
	public String getOrderMoney() {
		return orderMoney;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getOrderStartTime() {
		return orderStartTime;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getRemark() {
		return remark;
	}
	public String getSuperGameId() {
		return superGameId;
	}
	public String getSuperGameName() {
		return superGameName;
	}
	public String getUserNo() {
		return userNo;
	}
	/**
	 * Setters accept null and empty values alike and overwrite the old value without comparing it.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setGamePid(String gamePid) {
		this.gamePid = gamePid;
	}
	public void setGamePlatform(String gamePlatform) {
		this.gamePlatform = gamePlatform;
	}
	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}
	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}
	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}
	public void setGamersGrade(String gamersGrade) {
		this.gamersGrade = gamersGrade;
	}
	public void setGamersRole(String gamersRole) {
		this.gamersRole = gamersRole;
	}
	public void setGamersRoleId(String gamersRoleId) {
		this.gamersRoleId = gamersRoleId;
	}
	public void setIsTestPay(String isTestPay) {
		this.isTestPay = isTestPay;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderStartTime(String orderStartTime) {
		this.orderStartTime = orderStartTime;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSuperGameId(String superGameId) {
		this.superGameId = superGameId;
	}
	public void setSuperGameName(String superGameName) {
		this.superGameName = superGameName;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
}
