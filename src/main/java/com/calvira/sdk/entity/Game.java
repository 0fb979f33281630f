/*
 * Mutable bean describing one game listing: download links and QR-code addresses per platform,
 * names, texts, images, counts, category and display flags. All thirty fields are Strings, even
 * those that look numeric such as download count, size, gift count and order number, so any
 * arithmetic or numeric sorting needs the caller to parse them. Each field has one getter and one
 * setter that store and return the reference as given. There is no validation, default or derived
 * value, so every field is null until set.
 */
package com.calvira.sdk.entity;

/**
 * Declares no equals, hashCode or toString, so two Game objects with identical fields are still
 * distinct as set or map keys and print as the default object text.
 */
public class Game {


    private String acodeUrl;//安卓二维码地址
    private String androidUrl;//安卓下载地址
    private String iosUrl;//ios下载地址
    private String bgimage;//背景图
    private String blend;//混排文字
    private String cname;//游戏名称
    private String content;//游戏介绍
    private String deleteStatus;//是否删除
    private String deleteTime;//删除时间
    /**
     * Download count is kept as text; sorting by it as a String orders digits lexically, so for
     * example "9" sorts after "10".
     */
    private String downloadNum;//下载次数
    private String ename;//英文名
    private String gameAbout;//关于游戏
    private String gameLabel;//游戏标签
    /**
     * Size is free text; no unit is fixed by this class, so whatever unit the source supplies is
     * passed through unchanged.
     */
    private String gameSize;//游戏大小
    private String gameVersion;//游戏版本
    private String giftCount;//礼包数量
    private String icodeUrl;//IOS二维码地址
    /**
     * Like status and deleteStatus, this flag is a String the class never interprets, so the
     * meaning of each value lies with the caller.
     */
    private String indexStatus;//是否显示首页【游戏电台列表】
    private String keyword;//关键字
    private String logo;//游戏logo
    private String logo2;//游戏logo2
    private String modifyTime;//修改时间
    /**
     * Order number is text as well, so numeric ordering needs parsing; comparing "2" and "10" as
     * Strings puts "10" first.
     */
    private String orderid;//序号
    private String packages;//包名
    private String platform;//平台
    private String status;//是否显示弹幕【0显示】
    private String pinyin;//游戏名称拼音
    /**
     * systemId has no validation or default and, like the rest, stays null until setSystemId is
     * called.
     */
    private String systemId;
    /**
     * type and typeid are independent fields; setting one never updates the other, so callers must
     * keep them consistent themselves.
     */
    private String type;//分类ID
    private String typeid;//分类名称

    /**
     * Calls only Object's constructor; no field is initialised, so a fresh Game returns null from
     * every getter.
     */
    public Game() {
        super();
    }

    public String getAcodeUrl() {
        return acodeUrl;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getBgimage() {
        return bgimage;
    }

    public String getBlend() {
        return blend;
    }

    public String getCname() {
        return cname;
    }

    public String getContent() {
        return content;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public String getEname() {
        return ename;
    }

    public String getGameAbout() {
        return gameAbout;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public String getGameSize() {
        return gameSize;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getIcodeUrl() {
        return icodeUrl;
    }

    public String getIndexStatus() {
        return indexStatus;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo2() {
        return logo2;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPackages() {
        return packages;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getType() {
        return type;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setAcodeUrl(String acodeUrl) {
        this.acodeUrl = acodeUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public void setBlend(String blend) {
        this.blend = blend;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setGameAbout(String gameAbout) {
        this.gameAbout = gameAbout;
    }

    public void setGameLabel(String gameLabel) {
        this.gameLabel = gameLabel;
    }

    public void setGameSize(String gameSize) {
        this.gameSize = gameSize;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setIcodeUrl(String icodeUrl) {
        this.icodeUrl = icodeUrl;
    }

    public void setIndexStatus(String indexStatus) {
        this.indexStatus = indexStatus;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

}
