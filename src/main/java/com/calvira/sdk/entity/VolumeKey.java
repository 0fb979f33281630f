/*
 * Deprecated Serializable holder for one voucher-like record that mixes long ids, double amounts,
 * int codes, String times and a boolean selection flag. It has only getters and setters, with no
 * validation and no link between fields, so a startTime later than endTime, or an amount below
 * minAmount, is stored as given. The primitive fields default to 0, 0.0 or false, and the Strings
 * default to null.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

@Deprecated
public class VolumeKey implements Serializable{

    /**
     * Java serialisation checks this value when reading a stream back, so changing it breaks
     * instances stored earlier.
     */
    private static final long serialVersionUID = 6326506597077346580L;
    /**
     * These ids are primitive longs, so an id that was never set reads as 0 rather than null, and
     * 0 cannot be told apart from a real zero id.
     */
    private long id;
    private long volumeTypeId;
    private long gameId;
    private  String gameName;
    private String keyCode;//代金券码
    private String userNo;
    private String name;//代金券名称
    private String description;
    private String statusName;
    /**
     * amount and minAmount are doubles, so decimal values such as 0.1 are held in binary floating
     * point; callers that need exact money arithmetic must round or convert.
     */
    private double amount;
    private double minAmount;
    /**
     * All five times are unparsed Strings with no format check, so any ordering between them is
     * the caller's concern.
     */
    private String startTime;
    private String endTime;
    private String getTime;
    private String useTime;
    private String convertTime;
    /**
     * These three int codes default to 0 when they are never set.
     */
    private int affiliationId;//隶属关系ID
    private int serverId;//区服id
    private int platform;//游戏平台
    /**
     * A boolean named isSelect gets the accessors isSelect() and setSelect, so bean introspection
     * reports the property as "select".
     */
    private boolean isSelect;//是否选中

    public long getId() {
        return id;
    }

    public int getAffiliationId() {
        return affiliationId;
    }
    public double getAmount() {
        return amount;
    }
    public String getConvertTime() {
        return convertTime;
    }
    public String getDescription() {
        return description;
    }
    public String getEndTime() {
        return endTime;
    }
    public long getGameId() {
        return gameId;
    }
    public String getGameName() {
        return gameName;
    }
    public String getGetTime() {
        return getTime;
    }
    public String getKeyCode() {
        return keyCode;
    }
    public double getMinAmount() {
        return minAmount;
    }
    public String getName() {
        return name;
    }
    public int getPlatform() {
        return platform;
    }

    public int getServerId() {
        return serverId;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getStatusName() {
        return statusName;
    }
    public String getUseTime() {
        return useTime;
    }
    public String getUserNo() {
        return userNo;
    }
    public long getVolumeTypeId() {
        return volumeTypeId;
    }

    /**
     * Returns false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAffiliationId(int affiliationId) {
        this.affiliationId = affiliationId;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public void setConvertTime(String convertTime) {
        this.convertTime = convertTime;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }
    /**
     * Accepts any long, including 0 or a negative value; no range is checked.
     */
    public void setId(long id) {
        this.id = id;
    }
    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }
    /**
     * Stored independently of amount, so nothing here compares the two values.
     */
    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPlatform(int platform) {
        this.platform = platform;
    }
    /**
     * The parameter select differs from the field isSelect, so the assignment needs no "this.".
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
    public void setVolumeTypeId(long volumeTypeId) {
        this.volumeTypeId = volumeTypeId;
    }
}
