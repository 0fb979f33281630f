/*
 * Chooses and starts an automatic login when the SDK opens, based on the last login type saved in
 * ChannelPrefs, and otherwise falls back to a content-provider token or the home screen.
 * tryAutoLogin dispatches by the stored type to one of the loginBy methods. Each of these reads a
 * cached UserInfo, stamps a type id on it and sets SdkConfig.listColumns before handing it to the
 * DialogManager loading dialog, or calls showHomeOrDefault when the cache cannot be used. Most
 * loading-dialog callbacks share one rule: action "100" may lead to the certification tips, and
 * any other action reopens the normal login dialog with the same user. The class also keeps the
 * logged-in user, the visitor info and the session manager as static state, which clearSession
 * resets together with the SdkConfig URLs.
 */
package com.calvira.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvira.sdk.ChinaMobileLogin;
import com.calvira.sdk.ChannelPrefs;
import com.calvira.sdk.SdkSessionManager;
import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.UserInfoDao;
import com.calvira.sdk.UserInfoDao2;
import com.calvira.sdk.VisitorInfoDao;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.StringUtils;

/**
 * 登录调度管理器
 */
public class LoginDispatcher {

	/** 保存用户信息 **/
	private static UserInfo userInfo = null;

	private static VisitorUserInfo visitorUserInfo;

	private static SdkSessionManager sessionManager;

	/**
	 * A recognised stored type returns early. Any exception on that path is printed and swallowed,
	 * so the provider and home fallbacks at the end still run.
	 */
	public static void tryAutoLogin(final Activity activity) {
		try {
			boolean quickFail = false;

			String timeZone = "100";

			// When the downgrade status is "100", the saved quickFail flag is read and cleared
			// together. A single recorded failure therefore skips the stored-type login on the
			// next attempt only.
			if(timeZone.equals(SdkConfig.quickLoginDowngradeDealStatus)){
				quickFail = ChannelPrefs.getInstance(activity).getBoolean("quickFail", false);
				if(quickFail){
					ChannelPrefs.getInstance(activity).putBoolean("quickFail", false);
				}
			}

			// With no saved type, or after a quick failure, control goes straight to the provider
			// and home fallbacks.
			if(hasLastLoginUserType(activity) && !quickFail) {
				int userType = getLastLoginUserType(activity);
				SdkLogger.getInstance().d("userType = "+userType);

				switch(userType) {
					case 1: // 手机号码登录
						loginByMobile(activity);
						return;
					case 10: // 邮箱登入
						loginByEmail(activity);
						return;
					case 2: // 账号登入
						loginByStoredAccount(activity);
						return;
					// Types 3 and 4 are swapped when passed on: stored type 3 logs in with type id
					// 4, and type 4 with type id 3.
					case 3:
						loginByUserType(activity, 4);
						return;
					case 4:
						loginByUserType(activity, 3);
						return;
					case 5: // 登入界面
						loginByUserInfoType(activity);
						return;
					case 7: // 主页或者登入界面
						showHomeOrLogin(activity);
						return;
					case 11: // 直接登入缓存的用户信息
						loginByCachedUser(activity);
						return;
					case 12: // token登录
						loginByToken(activity);
						return;
					// Unknown types fall through to the same fallbacks as a missing type.
					default:
						break;
					// 其他用户类型
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}

		if(loginFromProvider(activity)) return;

		showHomeOrDefault(activity);
	}

	private static void loginByToken(final Activity activity) {
		// Shares the btBoxAutoLoginStatus switch with loginFromProvider. When that switch is not
		// "100", the home fallback runs instead.
		if(!"100".equals(SdkConfig.btBoxAutoLoginStatus)) {
			showHomeOrDefault(activity);
			return;
		}

		UserInfoDao2 dao = new UserInfoDao2(activity);
		UserInfo user = dao.getUser();
		String loginNameOrMobileNo = CheckUtil.checkNull(user.getBindMobileNo()) ? user.getLoginName() : user.getBindMobileNo();
		String pwd = user.getLoginPwd();
		dao.close();

		// A non-empty cached token is enough to start this login. Type id 12 and listColumns 12
		// match what loginFromProvider sets for a provider token.
		if(!TextUtils.isEmpty(user.getToken())) {
			user.setTypeId(String.valueOf(12));
			user.setVisitor("101");
			SdkConfig.listColumns = 12;
			DialogManager.getInstance().showLoginLoadingDialog(activity, user, new ActionCallBack(){

				@Override
				public void onActionResult(String actionId,
										   Object param) {
					// For action "100", nothing is shown when overseaIpStatus is "100". Otherwise
					// the certification tips appear only when isCertification is "0", with their
					// flag taken from loginCertificationStatus. Any other action reopens the
					// normal login dialog with the same user.
					if("100".equals(actionId)) {
						//应用开启实名验证，不验证时这里要过滤
						if("100".equals(SdkConfig.overseaIpStatus)) return;
						//渠道要实名，显示框，要判断取消
						if("0".equals(SdkConfig.isCertification)){
							DialogManager.getInstance().showCertificationTipsDialog(activity, "100".equals(SdkConfig.loginCertificationStatus));
						}
					} else {
						DialogManager.getInstance().showNormalUserLoginDialog(activity, user, true);
					}
				}

			});
			return;
		}

		showHomeOrDefault(activity);
	}

	/**
	 * 缓存中获取用户信息并直接登录
	 * @param activity
	 */
	private static void loginByCachedUser(final Activity activity) {
		UserInfoDao2 dao = new UserInfoDao2(activity);
		UserInfo user = dao.getUser();
		dao.close();
		// A false result from checkUserInfo is the case that logs in here. A true result takes the
		// home fallback. The callback follows the same rule as in loginByToken.
		if(!CheckUtil.checkUserInfo(user)) {
			user.setVisitor("101");//不是游客
			user.setTypeId("11");//直接登录缓存中的用户信息
			SdkConfig.listColumns = 1;
			DialogManager.getInstance().showLoginLoadingDialog(activity, user, new ActionCallBack(){

				@Override
				public void onActionResult(String actionId,
										   Object param) {
					if("100".equals(actionId)) {
						//应用开启实名验证，不验证时这里要过滤
						if("100".equals(SdkConfig.overseaIpStatus)) return;
						//渠道要实名，显示框，要判断取消
						if("0".equals(SdkConfig.isCertification)){
							DialogManager.getInstance().showCertificationTipsDialog(activity, "100".equals(SdkConfig.loginCertificationStatus));
						}
					} else {
						DialogManager.getInstance().showNormalUserLoginDialog(activity, user, true);
					}
				}

			});
			return;
		}

		showHomeOrDefault(activity);
	}

	/**
	 * 邮箱登入
	 * @param activity
	 */
	public static void loginByEmail(final Activity activity) {
		UserInfoDao2 dao = new UserInfoDao2(activity);
		UserInfo user = dao.getUser();

		// The login name stands in when no bound email is cached. The email and the password must
		// both be non-empty, or the home fallback runs.
		String email = CheckUtil.checkNull(user.getBindEmail()) ? user.getLoginName() : user.getBindEmail();
		String pwd = user.getLoginPwd();
		dao.close();

		if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(pwd)) {
			user.setVisitor("101");
			user.setTypeId("10");
			// listColumns 5 pairs with type id 10, the same pairing loginAsVisitor uses for email
			// logins.
			SdkConfig.listColumns = 5;
			DialogManager.getInstance().showLoginLoadingDialog(activity, user, new ActionCallBack(){

				@Override
				public void onActionResult(String actionId,
										   Object param) {
					if("100".equals(actionId)) {
						//应用开启实名验证，不验证时这里要过滤
						if("100".equals(SdkConfig.overseaIpStatus)) return;
						//渠道要实名，显示框，要判断取消
						if("0".equals(SdkConfig.isCertification)){
							DialogManager.getInstance().showCertificationTipsDialog(activity, "100".equals(SdkConfig.loginCertificationStatus));
						}
					} else {
						DialogManager.getInstance().showNormalUserLoginDialog(activity, user, true);
					}
				}

			});
			return;
		}
		showHomeOrDefault(activity);
	}

	/**
	 * sessionManager is assigned only here, so getSessionManager returns null until this has run.
	 */
	public static void initSessionManager(Context context) {
		// 创建会话管理器
		sessionManager = SdkSessionManager.getInstance(context);
	}

	/**
	 * Returns true only when a login was started from a token found in the cursor's extras. A
	 * false result lets tryAutoLogin go on to showHomeOrDefault, and query errors are printed and
	 * treated as false.
	 */
	private static boolean loginFromProvider(Activity activity) {
		SdkLogger.getInstance().d("providerAutoLogin");
		boolean inputHint = "100".equals(SdkConfig.btBoxAutoLoginStatus);
		if(!inputHint) return false;
		try{
			// The URI ends with SdkConfig.gameDesc, so each game queries its own provider path.
			Uri uri = Uri.parse("content://btbox_develop/userinfo_" + SdkConfig.gameDesc);
			Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
			if(cursor != null) {
				Bundle bundle = cursor.getExtras();
				if(bundle != null){
					String token = bundle.getString("token");
					String loginName = bundle.getString("loginName");
					String bindMobileNo = bundle.getString("bindMobileNo");

					// The token is logged as "***" whenever it has a value. Only a token that
					// StringUtils.isNull reports as empty is printed as is.
					SdkLogger.getInstance(false).d("token = "+(StringUtils.isNull(token) ? token : "***")
							+",loginName ="+loginName
							+",bindMobileNo ="+bindMobileNo);

					if (!StringUtils.isNull(token)) {
						// The new UserInfo carries only the token, login name and bound mobile
						// number. Unlike the cached paths, this path sets no visitor flag.
						UserInfo user = new UserInfo();
						user.setToken(token);
						user.setLoginName(loginName);
						user.setBindMobileNo(bindMobileNo);

						user.setTypeId("12");
						SdkConfig.listColumns = 12;
						DialogManager.getInstance().showLoginLoadingDialog(activity, user, new ActionCallBack(){

							@Override
							public void onActionResult(String actionId,
													   Object param) {
								if("100".equals(actionId)) {
									//应用开启实名验证，不验证时这里要过滤
									if("100".equals(SdkConfig.overseaIpStatus)) return;
									//渠道要实名，显示框，要判断取消
									if("0".equals(SdkConfig.isCertification)){
										DialogManager.getInstance().showCertificationTipsDialog(activity, "100".equals(SdkConfig.loginCertificationStatus));
									}
								} else {
									DialogManager.getInstance().showNormalUserLoginDialog(activity, user, true);
								}
							}

						});

						return true;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * 手机号码直接登录
	 * @param activity
	 */
	public static void loginByMobile(final Activity activity) {
		UserInfoDao2 dao = new UserInfoDao2(activity);
		UserInfo user = dao.getUser();

		// The bound mobile number is preferred, and the login name is used when checkNull reports
		// the number empty. Both the identifier and the password must be non-empty, or the home
		// fallback runs.
		String loginNameOrMobileNo = CheckUtil.checkNull(user.getBindMobileNo()) ? user.getLoginName() : user.getBindMobileNo();
		String pwd = user.getLoginPwd();
		dao.close();

		if(!TextUtils.isEmpty(loginNameOrMobileNo) && !TextUtils.isEmpty(pwd)) {
			user.setVisitor("101");
			user.setTypeId("1");//手机号登录
			SdkConfig.listColumns = 1;
			DialogManager.getInstance().showLoginLoadingDialog(activity, user, new ActionCallBack(){

				@Override
				public void onActionResult(String actionId,
										   Object param) {
					if("100".equals(actionId)) {
						//应用开启实名验证，不验证时这里要过滤
						if("100".equals(SdkConfig.overseaIpStatus)) return;
						//渠道要实名，显示框，要判断取消
						if("0".equals(SdkConfig.isCertification)){
							DialogManager.getInstance().showCertificationTipsDialog(activity, "100".equals(SdkConfig.loginCertificationStatus));
						}
					} else {
						DialogManager.getInstance().showNormalUserLoginDialog(activity, user, true);
					}
				}

			});
			return;
		}

		showHomeOrDefault(activity);
	}

	/**
	 * 缓存的账号密码直接登录
	 * @param activity
	 */
	public static void loginByStoredAccount(final Activity activity) {
		// Credentials come from VisitorInfoDao rather than UserInfoDao2. When they are incomplete,
		// control falls through to loginByMobile instead of going to the home screen.
		VisitorInfoDao dao = new VisitorInfoDao(activity);
		final UserInfo entity = dao.queryVisitor();
		String loginName = entity.getLoginName();
		String loginPwd = entity.getLoginPwd();
		if(!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(loginPwd)) {
			entity.setTypeId("1");
			// Visitor "100" and listColumns 2 differ from the "101" the other paths set. The
			// callback reacts only to "201", which opens the home dialog.
			entity.setVisitor("100");
			SdkConfig.listColumns = 2;
			DialogManager.getInstance().showLoginLoadingDialog(activity, entity, new ActionCallBack(){

				@Override
				public void onActionResult(String actionId,
										   Object result) {
					if("201".equals(actionId)) {// 成功
						DialogManager.getInstance().showHomeDialog(activity);
					}
				}
			});
			return;
		}
		loginByMobile(activity);
	}

	/**
	 * 游客登录时的参数填写框
	 *
	 * @param activity
	 */
	@Deprecated
	public static void loginByUserType(final Activity activity, int userType) {
		UserInfoDao dao = new UserInfoDao(activity);
		UserInfo user = dao.getLastUser();
		dao.close();
		// A cached user without a user number goes to the home fallback. Otherwise the passed type
		// becomes both the type id and listColumns, and the loading dialog runs without a
		// callback.
		if(user.getUserNo() != null) {
			user.setTypeId(""+userType);
			SdkConfig.listColumns = userType;
			DialogManager.getInstance().showLoginLoadingDialog(activity, user);
			return;
		}
		showHomeOrDefault(activity);
	}

	/**
	 * 缓存用户信息有效时走登录界面登录
	 * @param activity
	 */
	private static void loginByUserInfoType(final Activity activity) {
		UserInfoDao2 dao = new UserInfoDao2(activity);
		UserInfo user = dao.getUser();
		dao.close();
		if(!CheckUtil.checkUserInfo(user)) {
			user.setVisitor("101");//不是游客
			user.setTypeId("5");//走登录界面
			SdkConfig.listColumns = 1;
			DialogManager.getInstance().showLoginLoadingDialog(activity, user, new ActionCallBack(){

				@Override
				public void onActionResult(String actionId,
										   Object param) {
					if("100".equals(actionId)) {
						//应用开启实名验证，不验证时这里要过滤
						if("100".equals(SdkConfig.overseaIpStatus)) return;
						//渠道要实名，显示框，要判断取消
						if("0".equals(SdkConfig.isCertification)){
							DialogManager.getInstance().showCertificationTipsDialog(activity, "100".equals(SdkConfig.loginCertificationStatus));
						}
					} else {
						DialogManager.getInstance().showNormalUserLoginDialog(activity, user, true);
					}
				}

			});
			return;
		}
		showHomeOrDefault(activity);
	}

	public static void showHomeOrLogin(Activity activity) {
		UserInfoDao2 dao = new UserInfoDao2(activity);
		UserInfo user = dao.getUser();

		// When checkUserInfo returns false, the cached user is logged in with type id 2. Otherwise
		// the home dialog opens directly, bypassing the phone and session logins that
		// showHomeOrDefault may choose.
		if(!CheckUtil.checkUserInfo(user)){
			SdkConfig.listColumns = 1;
			user.setTypeId("2");
			user.setVisitor("101");
			DialogManager.getInstance().showLoginLoadingDialog(activity, user);
		} else {
			DialogManager.getInstance().showHomeDialog(activity);
		}
	}

	public static void showHomeOrDefault(Context context) {
		// This is the fallback every path ends in. yiDunPhoneLoginStatus "100" takes priority over
		// sessionLoginType "100", and the home dialog is shown only when neither is set.
		if ("100".equals(SdkConfig.yiDunPhoneLoginStatus)) {
			//聚合登录
			ChinaMobileLogin.getInstance(context).login();
		} else {
			if ("100".equals(SdkConfig.sessionLoginType)) {
				//聚合登录
				SdkSessionManager.getInstance(context).start();
			} else {
				DialogManager.getInstance().showHomeDialog(context);
			}
		}
	}

	/**
	 * 获取会话管理器实例
	 * @return 会话管理器实例
	 */
	public static SdkSessionManager getSessionManager() {
		return sessionManager;
	}

	/**
	 * 使用缓存的用户信息登录
	 *
	 * @param _context
	 *            上下文环境
	 */
	public static void loginAsVisitor(Context _context) {
		// Sends the cached user to the loading dialog with type id 1 and listColumns 1. When
		// getIsEmailLogin is "1", these switch to type id 10 and listColumns 5.
		UserInfoDao2 dao = new UserInfoDao2(_context);
		UserInfo user = dao.getUser();
		dao.close();
		if(user != null) {
			user.getLoginPwd();
			String loginNameOrMobileNo = user.getLoginName();
		}

		user.setVisitor("101");
		user.setTypeId("1");
		SdkConfig.listColumns = 1;

		if("1".equals(user.getIsEmailLogin())){
			user.setTypeId("10");
			SdkConfig.listColumns = 5;
		}

		DialogManager.getInstance().showLoginLoadingDialog(_context, user);
	}

	public static int getLastLoginUserType(Context context) {
		// Defaults to 1 when nothing is saved. tryAutoLogin checks hasLastLoginUserType first, so
		// the default only matters for other callers.
		return ChannelPrefs.getInstance(context).getInt("last_login_user_type", 1);
	}

	public static VisitorUserInfo getVisitorUserInfo() {
		return visitorUserInfo;
	}

	public static void clearSession(){
		// Stops the three online-time timers before dropping the cached users and blanking the
		// login status and URLs. After that, isAccountMatch accepts any URL, because the stored
		// loginUrl is empty.
		XJGame.stopVisitorOnlineTime();
		XJGame.stopImmaturityOnlineTime();
		XJGame.stopOnlineTimeHeart();

		userInfo = null;
		visitorUserInfo = null;
		SdkConfig.loginStatus = "";
		SdkConfig.loginUrl = "";
		SdkConfig.registerUrl = "";
		SdkConfig.payUrl = "";
		SdkConfig.logoutUrl = "";
	}

	/**
	 * 判断登入账号匹配
	 * @param loginUrl
	 * @return
	 */
	public static boolean isAccountMatch(String loginUrl){
		// An empty value on either side counts as a match. Only two non-empty, different URLs
		// return false; for example, "a" against a stored "b" is false, while "a" against "" is
		// true.
		if(TextUtils.isEmpty(loginUrl)) return true;
		if(TextUtils.isEmpty(SdkConfig.loginUrl)) return true;

		if(loginUrl.equals(SdkConfig.loginUrl)) return true;

		return false;
	}

	public static void saveLastLoginUserType(Context context, int userType) {
		// Writes the key that tryAutoLogin reads on the next start to pick the login path.
		ChannelPrefs.getInstance(context).putInt("last_login_user_type", userType);
	}

	public static boolean hasLastLoginUserType(Context context) {
		return ChannelPrefs.getInstance(context).contains("last_login_user_type");
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserInfo user) {
		userInfo = user;
	}

	public static void setVisitorUserInfo(VisitorUserInfo visitorUserInfo) {
		LoginDispatcher.visitorUserInfo = visitorUserInfo;
	}
}
