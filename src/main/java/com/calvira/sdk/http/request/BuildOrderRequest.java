/*
 * Holds the fields of a recharge order on top of the inherited device and user fields. These cover
 * player, game, server and role identifiers, the amount and payment method, point card data and
 * voucher data. Every field is set and read through a plain accessor pair with no checks, so nulls
 * and empty strings pass through unchanged. The two long fields, amount and volumeId, default to 0
 * rather than null when never set. toString renders every declared field plus the inherited login
 * name and user number, and it masks the card number, card password and voucher key.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class BuildOrderRequest extends DeviceInfo {

    /**
     * Serialization version ID. If instances are serialized, keeping this value lets data written
     * earlier still load after compatible changes.
     */
    private static final long serialVersionUID = 3063832063600908904L;
    /**
     * 姓名
     */
    private String name;
    /**
     * 充值方式编码
     */
    private String orderTypeCode;
    /**
     * 分区编号
     */
    private String serverNum;
    /**
     * 银行名称
     */
    private String bank;
    /**
     * 充值玩家的游戏角色名称
     */
    private String gamersRole;
    /**
     * 玩家等级
     */
    private String gamersGrade;
    /**
     * 自定义参数
     */
    private String extra;
    /**
     * 充值金额
     */
    private long amount;
    /**
     * 渠道编号
     */
    private String cps;
    /**
     * 充值订单号
     */
    private String order;
    /**
     * 充值商品名称
     */
    private String productName;
    /**
     * 点卡面额
     */
    private String cardAmount;
    /**
     * 点卡卡号
     */
    private String cardNum;
    /**
     * 点卡密码
     */
    private String cardPwd;
    /**
     * 代金券ID
     */
    private long volumeId;
    /**
     * 代金卷密钥
     */
    private String volumeKey;
    /**
     * 代金券抵扣金额
     */
    private String deduction;
    /**
     * 支付方式
     */
    private String payMethod;
    /**
     * Appid
     */
    private String gameId;
    /**
     * 游戏名称
     */
    private String gameName;
    /**
     * 渠道游戏PID
     */
    private String companyGamePid;
    private String userCount;
    /**
     * 游戏的唯一ID
     */
    private String companyGameId;
    /**
     * 玩家在渠道的用户名
     */
    private String loginId;
    /**
     * 角色id
     */
    private String gamersRoleId;
    /**
     * 渠道订单号
     */
    private String CompanyOrderNo;
    /**
     * 玩家的分区（服）
     */
    private String serverName;
    /**
     * 玩家在渠道平台的分区（服）名称
     */
    private String companyServerName;

    /**
     * Amount is a primitive long, so an order built without setAmount reports 0. A caller cannot
     * tell an unset amount from a zero one.
     */
    public long getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCardNum() {
        return cardNum;
    }

    /**
     * Returns the card password as stored; the value is masked only in toString.
     */
    public String getCardPwd() {
        return cardPwd;
    }

    public String getCompanyGameId() {
        return companyGameId;
    }

    public String getCompanyGamePid() {
        return companyGamePid;
    }

    /**
     * Backed by the field CompanyOrderNo, whose capital C also appears as its label in toString.
     */
    public String getCompanyOrderNo() {
        return CompanyOrderNo;
    }

    public String getCompanyServerName() {
        return companyServerName;
    }

    public String getCps() {
        return cps;
    }

    public String getDeduction() {
        return deduction;
    }

    public String getExtra() {
        return extra;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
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

    public String getLoginId() {
        return loginId;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getProductName() {
        return productName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerNum() {
        return serverNum;
    }

    public String getUserCount() {
        return userCount;
    }

    /**
     * Like amount, this is a primitive long that reads 0 when no voucher ID was set.
     */
    public long getVolumeId() {
        return volumeId;
    }

    /**
     * Returns the voucher key unmasked; only toString hides it.
     */
    public String getVolumeKey() {
        return volumeKey;
    }

    /**
     * Accepts any long, including zero and negatives, since no range is checked here.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }

    public void setCompanyGameId(String companyGameId) {
        this.companyGameId = companyGameId;
    }

    public void setCompanyGamePid(String companyGamePid) {
        this.companyGamePid = companyGamePid;
    }

    /**
     * The field name starts with a capital C, so it differs from the parameter and needs no this
     * qualifier. If the field were renamed to match the parameter's case, this line would assign
     * the parameter to itself and leave the field null.
     */
    public void setCompanyOrderNo(String companyOrderNo) {
        CompanyOrderNo = companyOrderNo;
    }

    public void setCompanyServerName(String companyServerName) {
        this.companyServerName = companyServerName;
    }

    public void setCps(String cps) {
        this.cps = cps;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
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

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    /**
     * Stored as is; a value of 0 looks the same as never set.
     */
    public void setVolumeId(long volumeId) {
        this.volumeId = volumeId;
    }

    public void setVolumeKey(String volumeKey) {
        this.volumeKey = volumeKey;
    }

    @Override
    public String toString() {
        // Builds a one-line dump by string concatenation, so a null String field prints as the
        // text null inside quotes, e.g. bank='null'. The card number, card password and voucher
        // key each pass a null test first. A set value such as cardPwd "1234" prints as
        // cardPwd='***', while an unset one prints as cardPwd='null', so the output shows whether
        // a secret was supplied without revealing it. Only these three are masked, and any other
        // field, including one added later, prints its raw value unless wrapped the same way. The
        // last two entries come from the inherited getLoginName and getUserNo.
        return "BuildOrderRequest{" +
                "name='" + name + '\'' +
                ", orderTypeCode='" + orderTypeCode + '\'' +
                ", serverNum='" + serverNum + '\'' +
                ", bank='" + bank + '\'' +
                ", gamersRole='" + gamersRole + '\'' +
                ", gamersGrade='" + gamersGrade + '\'' +
                ", extra='" + extra + '\'' +
                ", amount=" + amount +
                ", cps='" + cps + '\'' +
                ", order='" + order + '\'' +
                ", productName='" + productName + '\'' +
                ", cardAmount='" + cardAmount + '\'' +
                ", cardNum='" + (cardNum == null ? null : "***") + '\'' +
                ", cardPwd='" + (cardPwd == null ? null : "***") + '\'' +
                ", volumeId=" + volumeId +
                ", volumeKey='" + (volumeKey == null ? null : "***") + '\'' +
                ", deduction='" + deduction + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", gameId='" + gameId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", companyGamePid='" + companyGamePid + '\'' +
                ", userCount='" + userCount + '\'' +
                ", companyGameId='" + companyGameId + '\'' +
                ", loginId='" + loginId + '\'' +
                ", CompanyOrderNo='" + CompanyOrderNo + '\'' +
                ", serverName='" + serverName + '\'' +
                ", companyServerName='" + companyServerName + '\'' +
                ", gamersRoleId='" + gamersRoleId + '\'' +
                ", loginName='" + getLoginName() + '\'' +
                ", userNo='" + getUserNo() + '\'' +
                '}';
    }
}
