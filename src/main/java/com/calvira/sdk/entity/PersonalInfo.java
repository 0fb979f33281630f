/*
 * Deprecated serializable, cloneable profile of a signed-in user: identity and contact data,
 * tokens, points, VIP and experience values, address parts, two integer balances and a list of
 * vouchers. Apart from the two int balances and the voucher list, every field is a String, so
 * levels, points and experience need parsing before any arithmetic. Getters and setters pass
 * values through without checks. clone produces a shallow copy that shares the voucher list with
 * the original.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class PersonalInfo implements Serializable, Cloneable {


    /**
     * 个人信息
     */
    private String username; //昵称
    private String realName; //真实姓名
    private String imageUrl; //头像
    private String rankImage; //等级图片
    private String birthday; // 生日
    private String token; //token
    private String gametoken; //gametoken
    private String userIName; //userI号
    private String integral; // 积分
    private String vipLevle; //vip等级
    private String bindPhone; // 绑定手机号码
    private String tvAddress;
    private String experience; //经验值
    private String nextLevlePoints; // 升到下一等级需获得的经验值
    private String zone; //省
    private String city; //市
    private String cityiId; // 市id
    private String address; //详细地址
    private String phone; //手机号
    private String email; //邮箱
    private String password; //密码
    private String province; //省
    /**
     * Both balances are ints set explicitly to 0, so an unset balance reads 0 rather than null;
     * setters accept any int, negatives included, with no range check.
     */
    private int lbBalance = 0;   // 个人羚币余额
    private int zslbBalance = 0;   // 自升羚币余额
    /**
     * The list is held by reference: setVoucherList stores the caller's list and getVoucherList
     * returns that same list. Adding or removing vouchers through either changes this object, and
     * the field is null until set.
     */
    private ArrayList<PayVoucher> voucherList;  // 充值界面，凭证


    /**
     * Leaves every String and the list null and both balances at 0.
     */
    public PersonalInfo() {
        super();
    }

    /**
     * Object.clone copies fields one level deep. The clone gets its own balances and String
     * references but the same ArrayList, so editing the voucher list on one shows up on the other.
     * Because Cloneable is implemented, CloneNotSupportedException is not thrown for this class
     * itself.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAddress() {
        return address;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCityiId() {
        return cityiId;
    }

    public String getEmail() {
        return email;
    }

    public String getExperience() {
        return experience;
    }

    public String getGametoken() {
        return gametoken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public int getLbBalance() {
        return lbBalance;
    }

    /**
     * Points still needed for the next level are text; subtracting them from experience requires
     * Integer.parseInt or similar first, which throws NumberFormatException on non-digit text.
     */
    public String getNextLevlePoints() {
        return nextLevlePoints;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getRankImage() {
        return rankImage;
    }

    public String getRealName() {
        return realName;
    }

    public String getToken() {
        return token;
    }

    public String getTvAddress() {
        return tvAddress;
    }

    public String getUserIName() {
        return userIName;
    }

    public String getUsername() {
        return username;
    }

    public String getVipLevle() {
        return vipLevle;
    }

    public ArrayList<PayVoucher> getVoucherList() {
        return voucherList;
    }

    public String getZone() {
        return zone;
    }

    public int getZslbBalance() {
        return zslbBalance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityiId(String cityiId) {
        this.cityiId = cityiId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setGametoken(String gametoken) {
        this.gametoken = gametoken;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * Overwrites the balance outright; no addition or overflow handling happens here.
     */
    public void setLbBalance(int lbBalance) {
        this.lbBalance = lbBalance;
    }

    public void setNextLevlePoints(String nextLevlePoints) {
        this.nextLevlePoints = nextLevlePoints;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRankImage(String rankImage) {
        this.rankImage = rankImage;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTvAddress(String tvAddress) {
        this.tvAddress = tvAddress;
    }

    public void setUserIName(String userIName) {
        this.userIName = userIName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipLevle(String vipLevle) {
        this.vipLevle = vipLevle;
    }

    public void setVoucherList(ArrayList<PayVoucher> voucherList) {
        this.voucherList = voucherList;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setZslbBalance(int zslbBalance) {
        this.zslbBalance = zslbBalance;
    }
}
