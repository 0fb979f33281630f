/*
 * Holds one flat snapshot of settings as String fields, with one plain getter and one plain setter
 * per field and no other logic. Fields cluster by a shared prefix: a ...Status field, then
 * companion fields such as Url, Step, AppId or Msg that carry that feature's details. Most fields
 * are public, so callers can read and write them directly or through the accessors, and both
 * routes reach the same storage. Eight fields are private and can only be reached through their
 * accessors. Nothing is validated, trimmed, parsed or defaulted, so any value never set stays
 * null, and callers must interpret numbers, URLs and flags themselves.
 */
package com.calvira.sdk.entity;

/**
 * 程序后台返回的配置类
 */
public class Config {
	/**
	 * Base value kept separate from the three locale-suffixed variants below; none is derived from
	 * another, and choosing a variant by locale is left entirely to callers.
	 */
	public String termsServiceStatus;  //条约协议信息
	public String termsServiceStatus_zh_CN;  //条约协议信息0
	public String termsServiceStatus_zh_TW;  //条约协议信息0.1
	public String termsServiceStatus_EN;  //条约协议信息0.2
	/**
	 * Like every ...Status field here this is text, so any on/off test is a string comparison made
	 * by the caller; equals compares content, while == would compare object identity.
	 */
	public String loginCertificationStatus;//登陆后实名认证信息1
	public String userCertificationStatus;//用户实名认证信息2
	/**
	 * Companion of userCertificationStatus, but the two are assigned independently, so a URL can
	 * be present while the status is null, or the reverse.
	 */
	public String userCertificationStatusUrl;
	public String visitorCertificationStatus;//游客实名认证信息3
	/**
	 * Status flag for the online-time feature; its interval companion follows, and the class does
	 * not check that both are set.
	 */
	public String onlinetimeLimitStatus;//在线时长
	/**
	 * A numeric-looking value stored as text. A caller converting it with Integer.parseInt gets 30
	 * from "30", but gets a NumberFormatException for null or for non-digit text such as "30s".
	 */
	public String onlinetimeLimitStatusStep;
	public String loginHeartStatus;//物理连接心跳4
	/**
	 * Same text-for-number rule as onlinetimeLimitStatusStep: an unset field is null, and any
	 * parsing into an interval and any fallback value happen outside this class.
	 */
	public String loginHeartStatusStep;//物理连接心跳时间4
	/**
	 * A separate field from suspendedBallStatus further down; writing one never changes the other.
	 */
	public String btSuspendedBallStatus;//悬浮球状态5
	public String btSuspendedBallStatusUrl;//悬浮球图片url5
	public String trackingcloudStatus;//楚天数据统计6
	/**
	 * The values in this group are held as received and handed back unchanged; setters store the
	 * reference they are given, and String is immutable, so holding the reference in two places is
	 * harmless.
	 */
	public String trackingcloudStatusAppSecret; //楚天token
	public String trackingcloudStatusAppId; //楚天appId
	public String trackingcloudStatusChannelId;  //楚天渠道id
	/**
	 * Endpoint for the trackingcloud group; it is tied to appId, channelId and the secret only by
	 * the shared prefix, and no code here joins them.
	 */
	public String trackingcloudStatusUrl; 
	public String toutiaoStatisticsStatus;//头条数据统计7
	/**
	 * Companion of toutiaoStatisticsStatus, together with AppName and Channel below; each is read
	 * and written on its own.
	 */
	public String toutiaoStatisticsStatusAid;
	public String toutiaoStatisticsStatusAppName;
	public String toutiaoStatisticsStatusChannel;
	public String qqLoginStatus;//QQ登陆8
	/**
	 * The accessor is getQqAppID, so a bean-style tool that matches by name sees the property as
	 * qqAppID; renaming the field or the accessor changes the name it looks for.
	 */
	public String qqAppID;
	public String qqAppKey;
	public String qqNicknameUrl;
	public String wxLoginStatus;//微信登陆9
	public String wxAppID;
	public String wxAppKey;
	/**
	 * Companion URL in the wx group, next to wxNicknameUrl; both are plain text and are not
	 * checked for URL form.
	 */
	public String wxOpenidUrl;
	public String wxNicknameUrl;
	/**
	 * A status with no companion fields in this class, as with googleLoginStatus next.
	 */
	public String fbLoginStatus;//FB登陆 11
	public String googleLoginStatus;//Google登陆 12
	public String hotCloudStatisticsStatus;//热云数据统计13
	/**
	 * The only companion of hotCloudStatisticsStatus; its value is passed through untouched.
	 */
	public String hotCloudStatisticsStatusAndroidAppKey;
	public String actCodeStatus;//激活码14
	public String actCodeStatusUrl;
	/**
	 * A discriminator kept as text beside actCodeStatusUrl and actCodeStatusInterfaceUrl; any
	 * choice between interface variants based on it is made by callers.
	 */
	public String actCodeStatusInterfaceType;
	public String actCodeStatusInterfaceUrl;
	/**
	 * This flag, rootLimitStatus and vpnLimitStatus only hold values; the class runs no check of
	 * its own on IP, root or VPN state.
	 */
	public String overseaIpStatus; //境外IP限制15
	public String rootLimitStatus; //root限制16
	public String vpnLimitStatus; //vpn限制 17
	/**
	 * Text paired with vpnLimitStatus, stored as given, with no localisation or fallback text
	 * here.
	 */
	public String vpnLimitStatusMsg;
	public String sdkVersionStatus; //SDK版本更新信息 18
	/**
	 * Paired with sdkVersionStatus by prefix; the two login and register flags below also share
	 * the sdkVersion prefix.
	 */
	public String sdkVersionUrl;
	public String sdkVersionUserLoginStatus; //游客登录用户存在是否自动跳转注册界面
	public String sdkVersionUserRegisterStatus;//游客注册用户存在是否自动跳转登陆界面
	public String agreementStatus; // 隐私政策及适龄提醒 19
	/**
	 * The agreement group carries three URL fields next to its status; each may be null on its
	 * own.
	 */
	public String agreementStatusUrl;
	public String agreementStatusPrivacyPolicyUrl;
	public String agreementStatusGuardianshipUrl;
	/**
	 * A standalone URL with no status flag beside it, so whether it is set is the only signal
	 * available.
	 */
	public String platformCoinPayUrl; // 平台币支付url  20
	/**
	 * The companion fields of this status sit further down, at baiduStreamStatusUserActionSetId
	 * and the two fields after it; grouping is by prefix, not by position.
	 */
	public String baiduStreamStatus;   //百度流量统计 21
	public String qqCertificationStatus;//QQ实名认证信息22
	public String wxCertificationStatus;//WX实名认证信息23
	public String googlePayStatus; //googlePay充值  24
	/**
	 * Kept exactly as received; any Base64 decoding into key bytes happens outside this class.
	 */
	public String googlePayStatusBase64PublicKey;
	public String noticeStatus; //跑马灯 25
	public String customServiceStatus; //客服 26
	/**
	 * Contact channels for customServiceStatus; each of the five fields is optional and
	 * independent.
	 */
	public String customServiceStatusTelephone;
	public String customServiceStatusQQUrl;
	public String customServiceStatusEmail;
	public String customServiceStatusIM;
	public String customServiceStatusInfo;
	public String gameActivationCodeStatus; //游戏激活码 27
	/**
	 * The mobileFeedback fields below share a prefix but have no leading ...Status field of their
	 * own; each flag is read separately.
	 */
	public String mobileFeedbackLastDayUploadLogStatus;
	public String mobileFeedbackLogStatus;
	public String mobileFeedbackButtonStatus;
	public String mobileFeedbackErrorLogStatus;
	public String mobileFeedbackWriteLogStatus;
	public String mobileFeedbackUploadLogStatus;
	/**
	 * A date held as a String rather than a date type, so format and parsing are the caller's
	 * concern.
	 */
	public String mobileFeedbackUploadLogDate;
	public String mobileFeedbackUploadLogUserInfo; //提交信息的 28
	public String pictureCodeStatus;//图形验证码 29
	public String smsCodeStatus;//短信验证码 30
	public String gameSpeedStatus;//游戏加速 31
	/**
	 * A flag with no companion fields; its meaning is defined by whoever reads it.
	 */
	public String btBoxAutoLoginStatus;
	public String phoneLoginStatus;//手机号登陆 33
	/**
	 * A separate flag from phoneLoginStatus and the carrier-specific login flags; none of them
	 * overrides another here.
	 */
	public String quickLoginDowngradeDealStatus;//快捷登录降级处理
	public String yiDunPhoneLoginStatus;//易盾手机号登陆开关 34
	/**
	 * Companion of yiDunPhoneLoginStatus; stored and returned unchanged.
	 */
	public String yiDunPhoneLoginBusinessID;
	/**
	 * Opens a group of four fields whose AppID, Appkey and AppSecret companions are set
	 * independently of the status.
	 */
	public String chinaMobileLoginStatus;//中国移动手机号登陆开关 33
	public String chinaMobileLoginAppID;//中国移动应用AppID 分发平台id
	public String chinaMobileLoginAppkey;
	public String chinaMobileLoginAppSecret; //中国移动应用AppSecret
	public String actionCodeStatus;//行为验证码35
	/**
	 * Companion of actionCodeStatus, stored as text.
	 */
	public String actionCodeStatusCaptchaId; //captchId 用于行为验证码 35.0 
	public String baiduStreamStatusUserActionSetId;//百度流量统计用户行为数据  36
	/**
	 * Another interval-like value stored as text; parse it, with a fallback for null, before use
	 * as a number.
	 */
	public String baiduStreamStatusDefaultInterval;
	public String baiduStreamStatusAppSecretKey; //和云端上传服务key
	/**
	 * The four register flags that follow are independent of one another and of the matching login
	 * flags.
	 */
	public String phoneRegisterStatus; //手机号注册
	public String noPhoneRegisterStatus; //无手机号注册
	public String qqRegisterStatus; //qq注册
	public String wxRegisterStatus;//微信注册
	/**
	 * A different field from customServiceStatus and its companions; updating one leaves the other
	 * as it was.
	 */
	public String customerService; //游戏中间客服  37
	/**
	 * Private, like the seven other fields named with private below, so code outside the class
	 * must use getEmailRegisterStatus or setEmailRegisterStatus.
	 */
	private String emailRegisterStatus;
	/**
	 * A regular expression as text; a caller compiling it with java.util.regex.Pattern.compile
	 * gets a PatternSyntaxException for a malformed value, and must handle null before compiling.
	 */
	private String emailRegularExpression; //邮箱注册用户名正则表达式  38
	public String noPhoneLoginStatus; //无手机号登录  39
	public String visitorLoginStatus; //游客登录  40
	public String licensingAgreementStatus; //是否开启版权弹窗 41
	/**
	 * Held as text even though it names a day count; conversion to a number is left to callers.
	 */
	public String licensingAgreementStatusDay; //版权弹窗状态
	public String licensingAgreementStatusUrl; //版权弹窗状态 切换账号
	/**
	 * Url_1 to Url_5 are five separate fields, not an array, so there is no index lookup; each has
	 * its own getter and setter.
	 */
	public String licensingAgreementStatusUrl_1; //版权弹窗状态 游戏内
	public String licensingAgreementStatusUrl_2; //版权弹窗状态 用户协议
	public String licensingAgreementStatusUrl_3; //版权弹窗状态 隐私政策
	public String licensingAgreementStatusUrl_4; //版权弹窗状态 防沉迷
	public String licensingAgreementStatusUrl_5; //版权弹窗状态 忘记密码
	/**
	 * Binding flags for the qq and wx login paths; each is set separately from qqLoginStatus and
	 * wxLoginStatus.
	 */
	public String qqBindingMobileStatus; //qq登录绑定手机号 42
	public String wxBindingMobileStatus; //微信登录绑定手机号 43
	public String cimRedDotStatus; //消息推送 48
	/**
	 * The host and the port below are kept apart; the port is text, so combining them into an
	 * address and converting the port to a number are done elsewhere.
	 */
	public String cimRedDotUrl;
	public String cimRedDotUrlPort;
	/**
	 * Two placement flags for cimRedDotStatus, each read on its own.
	 */
	public String cimRedDotPersonalCenterStatus;
	public String cimRedDotSuspendedBallStatus;
	public String suspendedBallStatus;
	// 红包相关
	private String redPacketSuspendedBallStatus; // 控制开关
	private String redPacketSuspendedBallStatusUrl; // 跳转地址
	private String redPacketSuspendedBallStatusImage; // 图片地址
	private String redPacketSuspendedBallStatusCustomServiceUrl;  // 客服地址
	private String suspendedBallBindingPhoneStatus; // 悬浮球绑定手机号开关
	private String suspendedBallPrivacyStatus; // 悬浮球登录隐私协议开关
	/**
	 * Getters follow alphabetical order by property, not field order; each returns the stored
	 * reference, or null if nothing was ever assigned.
	 */
	public String getActCodeStatus() {
		return actCodeStatus;
	}
	public String getActCodeStatusInterfaceType() {
		return actCodeStatusInterfaceType;
	}
	public String getActCodeStatusInterfaceUrl() {
		return actCodeStatusInterfaceUrl;
	}
	public String getActCodeStatusUrl() {
		return actCodeStatusUrl;
	}
	public String getActionCodeStatus() {
		return actionCodeStatus;
	}
	public String getActionCodeStatusCaptchaId() {
		return actionCodeStatusCaptchaId;
	}
	public String getAgreementStatus() {
		return agreementStatus;
	}
	public String getAgreementStatusGuardianshipUrl() {
		return agreementStatusGuardianshipUrl;
	}
	public String getAgreementStatusPrivacyPolicyUrl() {
		return agreementStatusPrivacyPolicyUrl;
	}
	public String getAgreementStatusUrl() {
		return agreementStatusUrl;
	}
	public String getBaiduStreamStatus() {
		return baiduStreamStatus;
	}
	public String getBaiduStreamStatusAppSecretKey() {
		return baiduStreamStatusAppSecretKey;
	}
	/**
	 * Returns the interval as raw text; see the field note for what parsing it may throw.
	 */
	public String getBaiduStreamStatusDefaultInterval() {
		return baiduStreamStatusDefaultInterval;
	}
	public String getBaiduStreamStatusUserActionSetId() {
		return baiduStreamStatusUserActionSetId;
	}
	public String getBtBoxAutoLoginStatus() {
		return btBoxAutoLoginStatus;
	}
	public String getBtSuspendedBallStatus() {
		return btSuspendedBallStatus;
	}
	public String getBtSuspendedBallStatusUrl() {
		return btSuspendedBallStatusUrl;
	}
	public String getChinaMobileLoginAppID() {
		return chinaMobileLoginAppID;
	}
	public String getChinaMobileLoginAppSecret() {
		return chinaMobileLoginAppSecret;
	}
	public String getChinaMobileLoginAppkey() {
		return chinaMobileLoginAppkey;
	}
	public String getChinaMobileLoginStatus() {
		return chinaMobileLoginStatus;
	}
	public String getCimRedDotPersonalCenterStatus() {
		return cimRedDotPersonalCenterStatus;
	}
	public String getCimRedDotStatus() {
		return cimRedDotStatus;
	}
	public String getCimRedDotSuspendedBallStatus() {
		return cimRedDotSuspendedBallStatus;
	}
	public String getCimRedDotUrl() {
		return cimRedDotUrl;
	}
	/**
	 * Returns the port as text; for example "8080" needs Integer.parseInt before it can be used as
	 * an int.
	 */
	public String getCimRedDotUrlPort() {
		return cimRedDotUrlPort;
	}
	public String getCustomServiceStatus() {
		return customServiceStatus;
	}
	public String getCustomServiceStatusEmail() {
		return customServiceStatusEmail;
	}
	public String getCustomServiceStatusIM() {
		return customServiceStatusIM;
	}
	public String getCustomServiceStatusInfo() {
		return customServiceStatusInfo;
	}
	public String getCustomServiceStatusQQUrl() {
		return customServiceStatusQQUrl;
	}
	public String getCustomServiceStatusTelephone() {
		return customServiceStatusTelephone;
	}
	public String getCustomerService() {
		return customerService;
	}
	/**
	 * The only read path for the private emailRegisterStatus field.
	 */
	public String getEmailRegisterStatus() {
		return emailRegisterStatus;
	}
	/**
	 * Returns the pattern text uncompiled, so a fresh Pattern must be built from it by each
	 * caller.
	 */
	public String getEmailRegularExpression() {
		return emailRegularExpression;
	}
	public String getFbLoginStatus() {
		return fbLoginStatus;
	}
	public String getGameActivationCodeStatus() {
		return gameActivationCodeStatus;
	}
	public String getGameSpeedStatus() {
		return gameSpeedStatus;
	}
	public String getGoogleLoginStatus() {
		return googleLoginStatus;
	}
	public String getGooglePayStatus() {
		return googlePayStatus;
	}
	/**
	 * Returns the encoded key text; no decoding is done here.
	 */
	public String getGooglePayStatusBase64PublicKey() {
		return googlePayStatusBase64PublicKey;
	}
	public String getHotCloudStatisticsStatus() {
		return hotCloudStatisticsStatus;
	}
	public String getHotCloudStatisticsStatusAndroidAppKey() {
		return hotCloudStatisticsStatusAndroidAppKey;
	}
	public String getLicensingAgreementStatus() {
		return licensingAgreementStatus;
	}
	/**
	 * Returns text, not a number; null when the value was never set.
	 */
	public String getLicensingAgreementStatusDay() {
		return licensingAgreementStatusDay;
	}
	public String getLicensingAgreementStatusUrl() {
		return licensingAgreementStatusUrl;
	}
	/**
	 * The underscore suffix carries into the accessor name, so the property name is
	 * licensingAgreementStatusUrl_1, and likewise for _2 to _5.
	 */
	public String getLicensingAgreementStatusUrl_1() {
		return licensingAgreementStatusUrl_1;
	}
	public String getLicensingAgreementStatusUrl_2() {
		return licensingAgreementStatusUrl_2;
	}
	public String getLicensingAgreementStatusUrl_3() {
		return licensingAgreementStatusUrl_3;
	}
	public String getLicensingAgreementStatusUrl_4() {
		return licensingAgreementStatusUrl_4;
	}
	public String getLicensingAgreementStatusUrl_5() {
		return licensingAgreementStatusUrl_5;
	}
	public String getLoginCertificationStatus() {
		return loginCertificationStatus;
	}
	public String getLoginHeartStatus() {
		return loginHeartStatus;
	}
	/**
	 * Returns the raw step text; a caller must parse it before using it as a duration.
	 */
	public String getLoginHeartStatusStep() {
		return loginHeartStatusStep;
	}
	public String getMobileFeedbackButtonStatus() {
		return mobileFeedbackButtonStatus;
	}
	public String getMobileFeedbackErrorLogStatus() {
		return mobileFeedbackErrorLogStatus;
	}
	public String getMobileFeedbackLastDayUploadLogStatus() {
		return mobileFeedbackLastDayUploadLogStatus;
	}
	public String getMobileFeedbackLogStatus() {
		return mobileFeedbackLogStatus;
	}
	/**
	 * Returns the date as text, in whatever form it was stored.
	 */
	public String getMobileFeedbackUploadLogDate() {
		return mobileFeedbackUploadLogDate;
	}
	public String getMobileFeedbackUploadLogStatus() {
		return mobileFeedbackUploadLogStatus;
	}
	public String getMobileFeedbackUploadLogUserInfo() {
		return mobileFeedbackUploadLogUserInfo;
	}
	public String getMobileFeedbackWriteLogStatus() {
		return mobileFeedbackWriteLogStatus;
	}
	public String getNoPhoneLoginStatus() {
		return noPhoneLoginStatus;
	}
	public String getNoPhoneRegisterStatus() {
		return noPhoneRegisterStatus;
	}
	public String getNoticeStatus() {
		return noticeStatus;
	}
	public String getOnlinetimeLimitStatus() {
		return onlinetimeLimitStatus;
	}
	/**
	 * Raw text; the same parsing rule as for the field applies.
	 */
	public String getOnlinetimeLimitStatusStep() {
		return onlinetimeLimitStatusStep;
	}
	public String getOverseaIpStatus() {
		return overseaIpStatus;
	}
	public String getPhoneLoginStatus() {
		return phoneLoginStatus;
	}
	public String getPhoneRegisterStatus() {
		return phoneRegisterStatus;
	}
	public String getPictureCodeStatus() {
		return pictureCodeStatus;
	}
	public String getPlatformCoinPayUrl() {
		return platformCoinPayUrl;
	}
	public String getQqAppID() {
		return qqAppID;
	}
	public String getQqAppKey() {
		return qqAppKey;
	}
	public String getQqBindingMobileStatus() {
		return qqBindingMobileStatus;
	}
	public String getQqCertificationStatus() {
		return qqCertificationStatus;
	}
	public String getQqLoginStatus() {
		return qqLoginStatus;
	}
	public String getQqNicknameUrl() {
		return qqNicknameUrl;
	}
	public String getQqRegisterStatus() {
		return qqRegisterStatus;
	}
	public String getQuickLoginDowngradeDealStatus() {
		return quickLoginDowngradeDealStatus;
	}
	/**
	 * A private field, so this getter is the only read path from outside.
	 */
	public String getRedPacketSuspendedBallStatus() {
		return redPacketSuspendedBallStatus;
	}
	public String getRedPacketSuspendedBallStatusCustomServiceUrl() {
		return redPacketSuspendedBallStatusCustomServiceUrl;
	}
	public String getRedPacketSuspendedBallStatusImage() {
		return redPacketSuspendedBallStatusImage;
	}
	public String getRedPacketSuspendedBallStatusUrl() {
		return redPacketSuspendedBallStatusUrl;
	}
	public String getRootLimitStatus() {
		return rootLimitStatus;
	}
	public String getSdkVersionStatus() {
		return sdkVersionStatus;
	}
	public String getSdkVersionUrl() {
		return sdkVersionUrl;
	}
	public String getSdkVersionUserLoginStatus() {
		return sdkVersionUserLoginStatus;
	}
	public String getSdkVersionUserRegisterStatus() {
		return sdkVersionUserRegisterStatus;
	}
	public String getSmsCodeStatus() {
		return smsCodeStatus;
	}
	/**
	 * Read path for a private field; there is no public field to read instead.
	 */
	public String getSuspendedBallBindingPhoneStatus() {
		return suspendedBallBindingPhoneStatus;
	}
	/**
	 * Returns the private privacy-flag value, or null if it was never set.
	 */
	public String getSuspendedBallPrivacyStatus() {
		return suspendedBallPrivacyStatus;
	}
	public String getSuspendedBallStatus() {
		return suspendedBallStatus;
	}
	public String getTermsServiceStatus() {
		return termsServiceStatus;
	}
	/**
	 * Returns only the _EN variant; it never falls back to termsServiceStatus.
	 */
	public String getTermsServiceStatus_EN() {
		return termsServiceStatus_EN;
	}
	public String getTermsServiceStatus_zh_CN() {
		return termsServiceStatus_zh_CN;
	}
	public String getTermsServiceStatus_zh_TW() {
		return termsServiceStatus_zh_TW;
	}
	public String getToutiaoStatisticsStatus() {
		return toutiaoStatisticsStatus;
	}
	public String getToutiaoStatisticsStatusAid() {
		return toutiaoStatisticsStatusAid;
	}
	public String getToutiaoStatisticsStatusAppName() {
		return toutiaoStatisticsStatusAppName;
	}
	public String getToutiaoStatisticsStatusChannel() {
		return toutiaoStatisticsStatusChannel;
	}
	public String getTrackingcloudStatus() {
		return trackingcloudStatus;
	}
	public String getTrackingcloudStatusAppId() {
		return trackingcloudStatusAppId;
	}
	public String getTrackingcloudStatusAppSecret() {
		return trackingcloudStatusAppSecret;
	}
	public String getTrackingcloudStatusChannelId() {
		return trackingcloudStatusChannelId;
	}
	public String getTrackingcloudStatusUrl() {
		return trackingcloudStatusUrl;
	}
	public String getUserCertificationStatus() {
		return userCertificationStatus;
	}
	public String getUserCertificationStatusUrl() {
		return userCertificationStatusUrl;
	}
	public String getVisitorCertificationStatus() {
		return visitorCertificationStatus;
	}
	public String getVisitorLoginStatus() {
		return visitorLoginStatus;
	}
	public String getVpnLimitStatus() {
		return vpnLimitStatus;
	}
	public String getVpnLimitStatusMsg() {
		return vpnLimitStatusMsg;
	}
	public String getWxAppID() {
		return wxAppID;
	}
	public String getWxAppKey() {
		return wxAppKey;
	}
	public String getWxBindingMobileStatus() {
		return wxBindingMobileStatus;
	}
	public String getWxCertificationStatus() {
		return wxCertificationStatus;
	}
	public String getWxLoginStatus() {
		return wxLoginStatus;
	}
	public String getWxNicknameUrl() {
		return wxNicknameUrl;
	}
	public String getWxOpenidUrl() {
		return wxOpenidUrl;
	}
	public String getWxRegisterStatus() {
		return wxRegisterStatus;
	}
	public String getYiDunPhoneLoginBusinessID() {
		return yiDunPhoneLoginBusinessID;
	}
	public String getYiDunPhoneLoginStatus() {
		return yiDunPhoneLoginStatus;
	}
	/**
	 * Setters are also in alphabetical order; each assigns its argument as given, including null
	 * or an empty string, and a later call or a direct write to the public field replaces the
	 * earlier value.
	 */
	public void setActCodeStatus(String actCodeStatus) {
		this.actCodeStatus = actCodeStatus;
	}
	public void setActCodeStatusInterfaceType(String actCodeStatusInterfaceType) {
		this.actCodeStatusInterfaceType = actCodeStatusInterfaceType;
	}
	public void setActCodeStatusInterfaceUrl(String actCodeStatusInterfaceUrl) {
		this.actCodeStatusInterfaceUrl = actCodeStatusInterfaceUrl;
	}
	public void setActCodeStatusUrl(String actCodeStatusUrl) {
		this.actCodeStatusUrl = actCodeStatusUrl;
	}
	public void setActionCodeStatus(String actionCodeStatus) {
		this.actionCodeStatus = actionCodeStatus;
	}
	public void setActionCodeStatusCaptchaId(String actionCodeStatusCaptchaId) {
		this.actionCodeStatusCaptchaId = actionCodeStatusCaptchaId;
	}
	public void setAgreementStatus(String agreementStatus) {
		this.agreementStatus = agreementStatus;
	}
	public void setAgreementStatusGuardianshipUrl(String agreementStatusGuardianshipUrl) {
		this.agreementStatusGuardianshipUrl = agreementStatusGuardianshipUrl;
	}
	public void setAgreementStatusPrivacyPolicyUrl(String agreementStatusPrivacyPolicyUrl) {
		this.agreementStatusPrivacyPolicyUrl = agreementStatusPrivacyPolicyUrl;
	}
	public void setAgreementStatusUrl(String agreementStatusUrl) {
		this.agreementStatusUrl = agreementStatusUrl;
	}
	public void setBaiduStreamStatus(String baiduStreamStatus) {
		this.baiduStreamStatus = baiduStreamStatus;
	}
	public void setBaiduStreamStatusAppSecretKey(String baiduStreamStatusAppSecretKey) {
		this.baiduStreamStatusAppSecretKey = baiduStreamStatusAppSecretKey;
	}
	/**
	 * Stores the interval text as given; a non-numeric value is accepted here and only fails when
	 * a caller parses it.
	 */
	public void setBaiduStreamStatusDefaultInterval(String baiduStreamStatusDefaultInterval) {
		this.baiduStreamStatusDefaultInterval = baiduStreamStatusDefaultInterval;
	}
	public void setBaiduStreamStatusUserActionSetId(String baiduStreamStatusUserActionSetId) {
		this.baiduStreamStatusUserActionSetId = baiduStreamStatusUserActionSetId;
	}
	public void setBtBoxAutoLoginStatus(String btBoxAutoLoginStatus) {
		this.btBoxAutoLoginStatus = btBoxAutoLoginStatus;
	}
	public void setBtSuspendedBallStatus(String btSuspendedBallStatus) {
		this.btSuspendedBallStatus = btSuspendedBallStatus;
	}
	public void setBtSuspendedBallStatusUrl(String btSuspendedBallStatusUrl) {
		this.btSuspendedBallStatusUrl = btSuspendedBallStatusUrl;
	}
	public void setChinaMobileLoginAppID(String chinaMobileLoginAppID) {
		this.chinaMobileLoginAppID = chinaMobileLoginAppID;
	}
	public void setChinaMobileLoginAppSecret(String chinaMobileLoginAppSecret) {
		this.chinaMobileLoginAppSecret = chinaMobileLoginAppSecret;
	}
	public void setChinaMobileLoginAppkey(String chinaMobileLoginAppkey) {
		this.chinaMobileLoginAppkey = chinaMobileLoginAppkey;
	}
	public void setChinaMobileLoginStatus(String chinaMobileLoginStatus) {
		this.chinaMobileLoginStatus = chinaMobileLoginStatus;
	}
	public void setCimRedDotPersonalCenterStatus(String cimRedDotPersonalCenterStatus) {
		this.cimRedDotPersonalCenterStatus = cimRedDotPersonalCenterStatus;
	}
	public void setCimRedDotStatus(String cimRedDotStatus) {
		this.cimRedDotStatus = cimRedDotStatus;
	}
	public void setCimRedDotSuspendedBallStatus(String cimRedDotSuspendedBallStatus) {
		this.cimRedDotSuspendedBallStatus = cimRedDotSuspendedBallStatus;
	}
	public void setCimRedDotUrl(String cimRedDotUrl) {
		this.cimRedDotUrl = cimRedDotUrl;
	}
	/**
	 * Accepts any text, so a value such as "abc" is stored without complaint.
	 */
	public void setCimRedDotUrlPort(String cimRedDotUrlPort) {
		this.cimRedDotUrlPort = cimRedDotUrlPort;
	}
	public void setCustomServiceStatus(String customServiceStatus) {
		this.customServiceStatus = customServiceStatus;
	}
	public void setCustomServiceStatusEmail(String customServiceStatusEmail) {
		this.customServiceStatusEmail = customServiceStatusEmail;
	}
	
	public void setCustomServiceStatusIM(String customServiceStatusIM) {
		this.customServiceStatusIM = customServiceStatusIM;
	}
	public void setCustomServiceStatusInfo(String customServiceStatusInfo) {
		this.customServiceStatusInfo = customServiceStatusInfo;
	}
	public void setCustomServiceStatusQQUrl(String customServiceStatusQQUrl) {
		this.customServiceStatusQQUrl = customServiceStatusQQUrl;
	}
	public void setCustomServiceStatusTelephone(String customServiceStatusTelephone) {
		this.customServiceStatusTelephone = customServiceStatusTelephone;
	}
	public void setCustomerService(String customerService) {
		this.customerService = customerService;
	}
	/**
	 * The only write path for this private field from outside the class.
	 */
	public void setEmailRegisterStatus(String emailRegisterStatus) {
		this.emailRegisterStatus = emailRegisterStatus;
	}
	/**
	 * Stores the pattern without compiling it, so a malformed expression goes unnoticed until a
	 * caller tries to compile it.
	 */
	public void setEmailRegularExpression(String emailRegularExpression) {
		this.emailRegularExpression = emailRegularExpression;
	}
	public void setFbLoginStatus(String fbLoginStatus) {
		this.fbLoginStatus = fbLoginStatus;
	}
	public void setGameActivationCodeStatus(String gameActivationCodeStatus) {
		this.gameActivationCodeStatus = gameActivationCodeStatus;
	}
	public void setGameSpeedStatus(String gameSpeedStatus) {
		this.gameSpeedStatus = gameSpeedStatus;
	}
	public void setGoogleLoginStatus(String googleLoginStatus) {
		this.googleLoginStatus = googleLoginStatus;
	}
	public void setGooglePayStatus(String googlePayStatus) {
		this.googlePayStatus = googlePayStatus;
	}
	/**
	 * Stores the encoded key text unchanged; no decoding or format check happens here.
	 */
	public void setGooglePayStatusBase64PublicKey(String googlePayStatusBase64PublicKey) {
		this.googlePayStatusBase64PublicKey = googlePayStatusBase64PublicKey;
	}
	public void setHotCloudStatisticsStatus(String hotCloudStatisticsStatus) {
		this.hotCloudStatisticsStatus = hotCloudStatisticsStatus;
	}
	public void setHotCloudStatisticsStatusAndroidAppKey(String hotCloudStatisticsStatusAndroidAppKey) {
		this.hotCloudStatisticsStatusAndroidAppKey = hotCloudStatisticsStatusAndroidAppKey;
	}
	public void setLicensingAgreementStatus(String licensingAgreementStatus) {
		this.licensingAgreementStatus = licensingAgreementStatus;
	}
	public void setLicensingAgreementStatusDay(String licensingAgreementStatusDay) {
		this.licensingAgreementStatusDay = licensingAgreementStatusDay;
	}
	public void setLicensingAgreementStatusUrl(String licensingAgreementStatusUrl) {
		this.licensingAgreementStatusUrl = licensingAgreementStatusUrl;
	}
	/**
	 * Writes only the _1 slot; the other four indexed URLs are untouched.
	 */
	public void setLicensingAgreementStatusUrl_1(String licensingAgreementStatusUrl_1) {
		this.licensingAgreementStatusUrl_1 = licensingAgreementStatusUrl_1;
	}
	public void setLicensingAgreementStatusUrl_2(String licensingAgreementStatusUrl_2) {
		this.licensingAgreementStatusUrl_2 = licensingAgreementStatusUrl_2;
	}
	public void setLicensingAgreementStatusUrl_3(String licensingAgreementStatusUrl_3) {
		this.licensingAgreementStatusUrl_3 = licensingAgreementStatusUrl_3;
	}
	public void setLicensingAgreementStatusUrl_4(String licensingAgreementStatusUrl_4) {
		this.licensingAgreementStatusUrl_4 = licensingAgreementStatusUrl_4;
	}
	public void setLicensingAgreementStatusUrl_5(String licensingAgreementStatusUrl_5) {
		this.licensingAgreementStatusUrl_5 = licensingAgreementStatusUrl_5;
	}
	public void setLoginCertificationStatus(String loginCertificationStatus) {
		this.loginCertificationStatus = loginCertificationStatus;
	}
	public void setLoginHeartStatus(String loginHeartStatus) {
		this.loginHeartStatus = loginHeartStatus;
	}
	/**
	 * Stores the step as text; no range or format check is done.
	 */
	public void setLoginHeartStatusStep(String loginHeartStatusStep) {
		this.loginHeartStatusStep = loginHeartStatusStep;
	}
	public void setMobileFeedbackButtonStatus(String mobileFeedbackButtonStatus) {
		this.mobileFeedbackButtonStatus = mobileFeedbackButtonStatus;
	}
	public void setMobileFeedbackErrorLogStatus(String mobileFeedbackErrorLogStatus) {
		this.mobileFeedbackErrorLogStatus = mobileFeedbackErrorLogStatus;
	}
	public void setMobileFeedbackLastDayUploadLogStatus(String mobileFeedbackLastDayUploadLogStatus) {
		this.mobileFeedbackLastDayUploadLogStatus = mobileFeedbackLastDayUploadLogStatus;
	}
	public void setMobileFeedbackLogStatus(String mobileFeedbackLogStatus) {
		this.mobileFeedbackLogStatus = mobileFeedbackLogStatus;
	}
	/**
	 * Stores the date text without parsing it.
	 */
	public void setMobileFeedbackUploadLogDate(String mobileFeedbackUploadLogDate) {
		this.mobileFeedbackUploadLogDate = mobileFeedbackUploadLogDate;
	}
	public void setMobileFeedbackUploadLogStatus(String mobileFeedbackUploadLogStatus) {
		this.mobileFeedbackUploadLogStatus = mobileFeedbackUploadLogStatus;
	}
	public void setMobileFeedbackUploadLogUserInfo(String mobileFeedbackUploadLogUserInfo) {
		this.mobileFeedbackUploadLogUserInfo = mobileFeedbackUploadLogUserInfo;
	}
	public void setMobileFeedbackWriteLogStatus(String mobileFeedbackWriteLogStatus) {
		this.mobileFeedbackWriteLogStatus = mobileFeedbackWriteLogStatus;
	}
	public void setNoPhoneLoginStatus(String noPhoneLoginStatus) {
		this.noPhoneLoginStatus = noPhoneLoginStatus;
	}
	public void setNoPhoneRegisterStatus(String noPhoneRegisterStatus) {
		this.noPhoneRegisterStatus = noPhoneRegisterStatus;
	}
	public void setNoticeStatus(String noticeStatus) {
		this.noticeStatus = noticeStatus;
	}
	public void setOnlinetimeLimitStatus(String onlinetimeLimitStatus) {
		this.onlinetimeLimitStatus = onlinetimeLimitStatus;
	}
	/**
	 * Accepts any text, including values that will not parse as numbers.
	 */
	public void setOnlinetimeLimitStatusStep(String onlinetimeLimitStatusStep) {
		this.onlinetimeLimitStatusStep = onlinetimeLimitStatusStep;
	}
	public void setOverseaIpStatus(String overseaIpStatus) {
		this.overseaIpStatus = overseaIpStatus;
	}
	public void setPhoneLoginStatus(String phoneLoginStatus) {
		this.phoneLoginStatus = phoneLoginStatus;
	}
	public void setPhoneRegisterStatus(String phoneRegisterStatus) {
		this.phoneRegisterStatus = phoneRegisterStatus;
	}
	public void setPictureCodeStatus(String pictureCodeStatus) {
		this.pictureCodeStatus = pictureCodeStatus;
	}
	public void setPlatformCoinPayUrl(String platformCoinPayUrl) {
		this.platformCoinPayUrl = platformCoinPayUrl;
	}
	public void setQqAppID(String qqAppID) {
		this.qqAppID = qqAppID;
	}
	public void setQqAppKey(String qqAppKey) {
		this.qqAppKey = qqAppKey;
	}
	public void setQqBindingMobileStatus(String qqBindingMobileStatus) {
		this.qqBindingMobileStatus = qqBindingMobileStatus;
	}
	public void setQqCertificationStatus(String qqCertificationStatus) {
		this.qqCertificationStatus = qqCertificationStatus;
	}
	public void setQqLoginStatus(String qqLoginStatus) {
		this.qqLoginStatus = qqLoginStatus;
	}
	public void setQqNicknameUrl(String qqNicknameUrl) {
		this.qqNicknameUrl = qqNicknameUrl;
	}
	public void setQqRegisterStatus(String qqRegisterStatus) {
		this.qqRegisterStatus = qqRegisterStatus;
	}
	public void setQuickLoginDowngradeDealStatus(String quickLoginDowngradeDealStatus) {
		this.quickLoginDowngradeDealStatus = quickLoginDowngradeDealStatus;
	}
	/**
	 * One of four private red-packet fields, each written through its own setter.
	 */
	public void setRedPacketSuspendedBallStatus(String redPacketSuspendedBallStatus) {
		this.redPacketSuspendedBallStatus = redPacketSuspendedBallStatus;
	}
	public void setRedPacketSuspendedBallStatusCustomServiceUrl(String redPacketSuspendedBallStatusCustomServiceUrl) {
		this.redPacketSuspendedBallStatusCustomServiceUrl = redPacketSuspendedBallStatusCustomServiceUrl;
	}
	public void setRedPacketSuspendedBallStatusImage(String redPacketSuspendedBallStatusImage) {
		this.redPacketSuspendedBallStatusImage = redPacketSuspendedBallStatusImage;
	}
	public void setRedPacketSuspendedBallStatusUrl(String redPacketSuspendedBallStatusUrl) {
		this.redPacketSuspendedBallStatusUrl = redPacketSuspendedBallStatusUrl;
	}
	public void setRootLimitStatus(String rootLimitStatus) {
		this.rootLimitStatus = rootLimitStatus;
	}
	public void setSdkVersionStatus(String sdkVersionStatus) {
		this.sdkVersionStatus = sdkVersionStatus;
	}
	public void setSdkVersionUrl(String sdkVersionUrl) {
		this.sdkVersionUrl = sdkVersionUrl;
	}
	public void setSdkVersionUserLoginStatus(String sdkVersionUserLoginStatus) {
		this.sdkVersionUserLoginStatus = sdkVersionUserLoginStatus;
	}
	public void setSdkVersionUserRegisterStatus(String sdkVersionUserRegisterStatus) {
		this.sdkVersionUserRegisterStatus = sdkVersionUserRegisterStatus;
	}
	public void setSmsCodeStatus(String smsCodeStatus) {
		this.smsCodeStatus = smsCodeStatus;
	}
	/**
	 * The write path for a private field; no public assignment is possible from outside the class.
	 */
	public void setSuspendedBallBindingPhoneStatus(String suspendedBallBindingPhoneStatus) {
		this.suspendedBallBindingPhoneStatus = suspendedBallBindingPhoneStatus;
	}
	public void setSuspendedBallPrivacyStatus(String suspendedBallPrivacyStatus) {
		this.suspendedBallPrivacyStatus = suspendedBallPrivacyStatus;
	}
	/**
	 * Writes only suspendedBallStatus; btSuspendedBallStatus keeps its own value.
	 */
	public void setSuspendedBallStatus(String suspendedBallStatus) {
		this.suspendedBallStatus = suspendedBallStatus;
	}

	/**
	 * Sets the base value only; the three locale-suffixed variants are not touched.
	 */
	public void setTermsServiceStatus(String termsServiceStatus) {
		this.termsServiceStatus = termsServiceStatus;
	}
	/**
	 * Sets the _EN variant alone; the base termsServiceStatus and the two zh variants are
	 * unchanged.
	 */
	public void setTermsServiceStatus_EN(String termsServiceStatus_EN) {
		this.termsServiceStatus_EN = termsServiceStatus_EN;
	}
	public void setTermsServiceStatus_zh_CN(String termsServiceStatus_zh_CN) {
		this.termsServiceStatus_zh_CN = termsServiceStatus_zh_CN;
	}
	public void setTermsServiceStatus_zh_TW(String termsServiceStatus_zh_TW) {
		this.termsServiceStatus_zh_TW = termsServiceStatus_zh_TW;
	}
	public void setToutiaoStatisticsStatus(String toutiaoStatisticsStatus) {
		this.toutiaoStatisticsStatus = toutiaoStatisticsStatus;
	}
	public void setToutiaoStatisticsStatusAid(String toutiaoStatisticsStatusAid) {
		this.toutiaoStatisticsStatusAid = toutiaoStatisticsStatusAid;
	}
	public void setToutiaoStatisticsStatusAppName(String toutiaoStatisticsStatusAppName) {
		this.toutiaoStatisticsStatusAppName = toutiaoStatisticsStatusAppName;
	}
	public void setToutiaoStatisticsStatusChannel(String toutiaoStatisticsStatusChannel) {
		this.toutiaoStatisticsStatusChannel = toutiaoStatisticsStatusChannel;
	}
	public void setTrackingcloudStatus(String trackingcloudStatus) {
		this.trackingcloudStatus = trackingcloudStatus;
	}
	public void setTrackingcloudStatusAppId(String trackingcloudStatusAppId) {
		this.trackingcloudStatusAppId = trackingcloudStatusAppId;
	}
	public void setTrackingcloudStatusAppSecret(String trackingcloudStatusAppSecret) {
		this.trackingcloudStatusAppSecret = trackingcloudStatusAppSecret;
	}
	public void setTrackingcloudStatusChannelId(String trackingcloudStatusChannelId) {
		this.trackingcloudStatusChannelId = trackingcloudStatusChannelId;
	}
	public void setTrackingcloudStatusUrl(String trackingcloudStatusUrl) {
		this.trackingcloudStatusUrl = trackingcloudStatusUrl;
	}
	public void setUserCertificationStatus(String userCertificationStatus) {
		this.userCertificationStatus = userCertificationStatus;
	}
	public void setUserCertificationStatusUrl(String userCertificationStatusUrl) {
		this.userCertificationStatusUrl = userCertificationStatusUrl;
	}
	public void setVisitorCertificationStatus(String visitorCertificationStatus) {
		this.visitorCertificationStatus = visitorCertificationStatus;
	}
	public void setVisitorLoginStatus(String visitorLoginStatus) {
		this.visitorLoginStatus = visitorLoginStatus;
	}
	/**
	 * Writes the flag only; vpnLimitStatusMsg is set through its own setter.
	 */
	public void setVpnLimitStatus(String vpnLimitStatus) {
		this.vpnLimitStatus = vpnLimitStatus;
	}
	public void setVpnLimitStatusMsg(String vpnLimitStatusMsg) {
		this.vpnLimitStatusMsg = vpnLimitStatusMsg;
	}
	public void setWxAppID(String wxAppID) {
		this.wxAppID = wxAppID;
	}
	public void setWxAppKey(String wxAppKey) {
		this.wxAppKey = wxAppKey;
	}
	public void setWxBindingMobileStatus(String wxBindingMobileStatus) {
		this.wxBindingMobileStatus = wxBindingMobileStatus;
	}
	public void setWxCertificationStatus(String wxCertificationStatus) {
		this.wxCertificationStatus = wxCertificationStatus;
	}
	public void setWxLoginStatus(String wxLoginStatus) {
		this.wxLoginStatus = wxLoginStatus;
	}
	public void setWxNicknameUrl(String wxNicknameUrl) {
		this.wxNicknameUrl = wxNicknameUrl;
	}
	public void setWxOpenidUrl(String wxOpenidUrl) {
		this.wxOpenidUrl = wxOpenidUrl;
	}
	public void setWxRegisterStatus(String wxRegisterStatus) {
		this.wxRegisterStatus = wxRegisterStatus;
	}
	/**
	 * Stores the business ID independently of yiDunPhoneLoginStatus, so either may be set without
	 * the other.
	 */
	public void setYiDunPhoneLoginBusinessID(String yiDunPhoneLoginBusinessID) {
		this.yiDunPhoneLoginBusinessID = yiDunPhoneLoginBusinessID;
	}
	/**
	 * Last setter; like the rest, it overwrites the previous value with no check.
	 */
	public void setYiDunPhoneLoginStatus(String yiDunPhoneLoginStatus) {
		this.yiDunPhoneLoginStatus = yiDunPhoneLoginStatus;
	}
}
