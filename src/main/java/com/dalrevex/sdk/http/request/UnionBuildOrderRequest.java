/*
 * Carries the parameters of an order-creation request on top of the user fields inherited from
 * BaseRequest: company and in-game order numbers, amounts, test-pay flag, currency, parent game,
 * product, character and server. Callers fill it through setters. toString renders each field
 * declared here plus the inherited remark, login name and user number. toResponse copies a subset
 * into a BuildOrder wrapped in a UnionBuildOrderResponse. Every value is held as a String with no
 * parsing or checking here, so amounts and the test-pay flag keep whatever text the caller
 * supplied.
 */
package com.dalrevex.sdk.http.request;

import com.dalrevex.sdk.BaseRequest;
import com.dalrevex.sdk.entity.BuildOrder;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

public class UnionBuildOrderRequest extends BaseRequest  {

    /**
     * Fixed so that serialized instances stay compatible across changes, as long as this value is
     * kept.
     */
    private static final long serialVersionUID = 3063832063600908904L;

	/** 游戏订单号 */
    private String companyOrderNo;
	
    /**订单金额*/
	private String orderMoney;
	
	/**实际支付金额*/
	private String payMoney;
	
	/** 是否测试支付 */
	private String isTestPay;
	/** 币种 */
	
	private String currency;
	/** 母游戏ID */
	
	private String superGameId;
	/** 母游戏名 */
	
	private String superGameName;
	/** 道具ID */
	
	private String productId;
	/** 商品名称 */
	
	private String productName;
	/** 游戏角色等级 */
	private String gamersGrade;
	/** 游戏角色ID */
	private String gamersRoleId;
	
	/** 游戏角色名称 */
	private String gamersRole;
	/** 游戏服务器名称 */
	
	private String gameServerName;
	/** 游戏服务器ID */
	
	private String gameServerId;


	public String getCompanyOrderNo() {
		return companyOrderNo;
	}

	public String getCurrency() {
		return currency;
	}

	public String getGameServerId() {
		return gameServerId;
	}

	public String getGameServerName() {
		return gameServerName;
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

	public String getOrderMoney() {
		return orderMoney;
	}

	/**
	 * Returns the order number shown in the game, distinct from companyOrderNo; its backing field
	 * is declared below the getters, which has no effect on access.
	 */
	public String getOrderNo() {
		return orderNo;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getSuperGameId() {
		return superGameId;
	}


	public String getSuperGameName() {
		return superGameName;
	}

	/** 游戏中显示的订单号 */
    private String orderNo;
	
	

	public void setCompanyOrderNo(String companyOrderNo) {
		this.companyOrderNo = companyOrderNo;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}


	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}


	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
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

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	public void setSuperGameId(String superGameId) {
		this.superGameId = superGameId;
	}

	public void setSuperGameName(String superGameName) {
		this.superGameName = superGameName;
	}


	/**
	 * Inherited values are read through getRemark, getLoginName and getUserNo because those fields
	 * live in BaseRequest. A null field prints as the word null inside the quotes, e.g.
	 * currency='null'.
	 */
	@Override
	public String toString() {
		return "UnionBuildOrderRequest{" +
				"companyOrderNo='" + companyOrderNo + '\'' +
				", orderMoney='" + orderMoney + '\'' +
				", payMoney='" + payMoney + '\'' +
				", isTestPay='" + isTestPay + '\'' +
				", currency='" + currency + '\'' +
				", superGameId='" + superGameId + '\'' +
				", superGameName='" + superGameName + '\'' +
				", productId='" + productId + '\'' +
				", productName='" + productName + '\'' +
				", gamersGrade='" + gamersGrade + '\'' +
				", gamersRoleId='" + gamersRoleId + '\'' +
				", gamersRole='" + gamersRole + '\'' +
				", gameServerName='" + gameServerName + '\'' +
				", gameServerId='" + gameServerId + '\'' +
				", orderNo='" + orderNo + '\'' +
				", remark='" + getRemark() + '\'' +
				", loginName='" + getLoginName() + '\'' +
				", userNo='" + getUserNo() + '\'' +
				'}';
	}

	/**
	 * Builds the response locally, with no network call. The BuildOrder receives user number,
	 * login name, order number, order money, character grade, name and ID, product name, server ID
	 * and name, and remark. companyOrderNo, payMoney, currency, isTestPay, productId and the
	 * parent-game values are not copied, so code needing them must read them from this request.
	 */
	public UnionBuildOrderResponse toResponse(){
		UnionBuildOrderResponse buildResp = new UnionBuildOrderResponse();
		BuildOrder buildOrder = new BuildOrder();
		buildOrder.setUserNo(getUserNo());
		buildOrder.setLoginName(getLoginName());
		buildOrder.setOrderNo(getOrderNo());
		buildOrder.setOrderMoney(getOrderMoney());
		buildOrder.setGamersGrade(getGamersGrade());
		buildOrder.setGamersRole(getGamersRole());
		buildOrder.setGamersRoleId(getGamersRoleId());
		buildOrder.setProductName(getProductName());
		buildOrder.setGameServerId(getGameServerId());
		buildOrder.setGameServerName(getGameServerName());
		buildOrder.setGameServerId(getGameServerId());
		buildOrder.setRemark(getRemark());

		// Only the data payload is set here; any other response fields keep whatever BaseResponse
		// gives them.
		buildResp.setData(buildOrder);

		return buildResp ;

	}

	
}
