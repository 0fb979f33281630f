/*
 * Shows the SDK's entry dialog, where a player types a mobile number with an area code or branches
 * to account login, visitor login, overseas or email registration, customer service, the help
 * dialog and the policy texts. onCreateView inflates the layout and then runs bindViews,
 * initViews, initAccountList and initTasks in that order, and later steps use views and adapters
 * made by earlier ones. Which entry layouts are visible is decided once from SdkConfig status
 * strings. The fields userInfo, areaCode and mobileNo are filled by the pickers and by submitPhone
 * and then read by the login callback, which picks the follow-up dialog from the returned status.
 * Paths to another login or registration screen close this dialog through DialogManager first,
 * while the policy texts hand it to pushDialog.
 */
package com.calvira.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvira.sdk.activity.CustomServiceActivity;
import com.calvira.sdk.adapter.AreaCodeAdapter;
import com.calvira.sdk.adapter.UserInfoAdapter;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.constant.ServerConfig;
import com.calvira.sdk.entity.DictArea;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.http.request.login.RegisterRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LocalBroadcastHelper;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.CloseableTextWatcher;
import com.calvira.sdk.util.common.DataTransformUtil;
import com.calvira.sdk.util.common.DateUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.ScreenUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.ViewUtil;
import com.calvira.sdk.widget.BannerLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页弹出窗口，SDK 入口视图
 */
public class LoginHomeDialog extends BaseDialog2 implements View.OnClickListener, AdapterView.OnItemClickListener {
	@InjectView("iv_del_account")
	private ImageView clearAccountView;//账号删除按钮
	@InjectView("et_account")
	private EditText accountInput;//账号输入框
	@InjectView("iv_select")
	private ImageView selectView;//选择账号按钮
	@InjectView("btn_next")
	private Button nextButton;//下一步按钮
	@InjectView("ll_quick_login")
	private LinearLayout quickLoginLayout;//游客登录布局
	@InjectView("ll_oversea_login")
	private LinearLayout overseaLoginLayout;//海外用户注册布局
	@InjectView("ll_customer")
	private LinearLayout customerLayout;//客服布局
	@InjectView("ll_email_register")
	private LinearLayout emailRegisterLayout;//邮箱注册布局
	@InjectView("ll_account_login")
	private LinearLayout accountLoginLayout;//账号密码登录布局
	@InjectView("tv_user_agreement")
	private TextView userAgreementView;//服务条款（用户协议）
	@InjectView("tv_privacy_policy")
	private TextView privacyPolicyView;//隐私政策
	@InjectView("ll_xj_root")
	private LinearLayout rootLayout;//根布局
	@InjectView("tv_version")
	private TextView versionView;//版本号
	
	@InjectView("ll_area")
	private LinearLayout areaLayout;//区号布局
	@InjectView("ll_base_line")
	private LinearLayout baseLineLayout;//区号弹窗的锚点布局
	@InjectView("ll_xj_phone_register_login")
	private LinearLayout phoneRegisterLayout;//手机号注册登录布局
	@InjectView("ll_xj_other_title")
	private LinearLayout otherTitleLayout;//其他方式标题布局
	@InjectView("tv_area_code")
	private TextView areaCodeView;//区号显示
	
	@InjectView("ll_account")
	private LinearLayout accountLayout;//账号布局
	
	@InjectView("banner_layout")
	private BannerLayout banner_layout;
	@InjectView("view_content")
	private ImageView view_content;
	

	private View accountPopupView;//账号选择框视图
	private PopupWindow accountPopup;//账号选择弹窗
	private ArrayList<UserInfo> accountList;//账号列表
	/**
	 * Current user record: prefilled in initAccountList, replaced by the account picker, replaced
	 * again by submitPhone when the typed number differs, and read by the login callback.
	 */
	private UserInfo userInfo;//用户信息
	private UserInfoAdapter accountAdapter;//账号列表适配器
	private DeviceInfo areaRequest;//区号请求参数
	private AreaCodeAdapter areaAdapter;//多国区号列表适配器
	private PopupWindow areaPopup;//区号选择弹窗
	private View areaPopupView;//区号选择框视图

	private LoginRequest loginRequest;//登录请求参数
	private LoginTask2 loginTask;//登录异步任务
	private AreaListTask areaListTask;//获取多国区号异步任务
	private RegisterRequest registerRequest;//注册请求参数
	private RegisterControl registerTask;//注册异步任务
	/**
	 * Area code without the leading plus; set by the area picker and by submitPhone, and passed on
	 * to normal login and to the privacy dialog.
	 */
	private String areaCode;//区号
	private String mobileNo;//手机号

	/**
	 * Same list instance that areaAdapter wraps, so the area task refills it in place rather than
	 * assigning a new list.
	 */
	private List<DictArea> areaList;//多国区号列表

	/**
	 * Time of the last click onClick accepted; rejected clicks do not move it.
	 */
	private long lastClickTime = 0;//上次的点击时间
	private ListView accountListView;//账号列表
	private ListView areaListView;//多国区号列表

	private LocalBroadcastHelper localBroadcastHelper;
	private CloseableTextWatcher accountWatcher;//账号输入监听
	
	/**
	 * Time of the previous tap on the root layout, used to measure the gap between debug-panel
	 * taps.
	 */
	private long lastCustomServiceTapTime = 0;
	/**
	 * Length of the current quick-tap run on the root layout; reset to 0 by a slow tap and after
	 * the panel opens.
	 */
	private int customServiceTapCount = 0;

	/** 
	 * 构造方法
	 * @param context 上下文参数
	 */
	public LoginHomeDialog(Context context) {
		super(context);
	}
	
	/**
	 * 打开用户登录
	 */
	private void openUserLogin() {
		//隐藏首页
		DialogManager.getInstance().closeHomeDialog();
		//打开普通用户登录
		DialogManager.getInstance().showNormalUserLoginDialog(context, areaCode);
	}
	
	/**
	 * 打开海外注册
	 */
	private void openRegister() {
		//生成随机用户名
		String preLoginName = DateUtil.getFormatDateTime(new Date(), "yyyyMMddHHmmss");
		// The name is three getRandomCharacter results, uppercased on the next line, followed by
		// timestamp digits.
		String suffLoginName = "" + DataTransformUtil.getRandomCharacter() + DataTransformUtil.getRandomCharacter() + DataTransformUtil.getRandomCharacter();
		// preLoginName has 14 digits in yyyyMMddHHmmss form, and substring(7) keeps index 7
		// onward: the last day digit plus HHmmss, seven digits. At 10:30:45 on a day ending in 5
		// that is 5103045, so random characters a, b, c give ABC5103045.
		suffLoginName = suffLoginName.toUpperCase() + preLoginName.substring(7);
		
		//关闭当前的界面
		DialogManager.getInstance().closeHomeDialog();
		//打开注册弹出框
		DialogManager.getInstance().showNormalRegisterDialog(context, suffLoginName);
	}

	/**
	 * 初始化异步任务
	 */
	private void initTasks() {
		
		// The receiver registered here is unregistered in unbindListeners, which therefore needs
		// initTasks to have run.
		localBroadcastHelper=LocalBroadcastHelper.getInstance(context);
		//注册一个广播接收器监听屏幕旋转
		IntentFilter receiverIntent = new IntentFilter("calvira.orientation_change");
		localBroadcastHelper.registerReceiver(orientationReceiver, receiverIntent);
		
		
		//注册异步任务
		registerRequest = new RegisterRequest();
		// Status 100 closes the home dialog and shows the visitor upgrade tips; 201 shows
		// innerObject, cast to String, as a toast; any other status is ignored.
		registerTask = new RegisterControl(context, registerRequest, "注册中...", new ActionCallBack() {
			@Override
			public void onActionResult(String status, Object innerObject) {
				if ("100".equals(status)) {
					//游客用户注册成功
					showUpgradeTips();
				} else if ("201".equals(status)) {
					//游客用户注册失败
					ToastUtil.showToast((String) innerObject, context);
				}
			}
		});
		
		//登录异步任务
		loginRequest = new LoginRequest();
		// Started by submitPhone, which sets userInfo, mobileNo and areaCode before execute.
		// Status 100 closes this dialog and picks a follow-up login dialog, 101 opens the privacy
		// and agreement dialog with the submitted number and area code, 102 shows innerObject as
		// text, and every other status shows a network toast.
		loginTask = new LoginTask2(context, loginRequest, "加载中", new ActionCallBack() {
			@Override
			public void onActionResult(String status, Object innerObject) {
				if ("100".equals(status)) {
					// The login type is read here, before clearSession runs below, and is used
					// only in the comparison with 12.
					int loginType = LoginDispatcher.getLastLoginUserType(context);
					//普通用户登录成功
					userInfo.setTypeId("2");
					userInfo.setVisitor("101");
					userInfo.setAreaCode(areaCode);
					
					// listColumns is 1 for this normal login; the retag branch below sets 12, and
					// visitorLogin sets 2.
					SdkConfig.listColumns = 1;
					
					//隐藏窗口
					DialogManager.getInstance().closeHomeDialog();
					// The home dialog is closed and the previous session cleared before any follow-up
					// dialog is shown.
					LoginDispatcher.clearSession();
					
					// Only when SdkConfig.btBoxAutoLoginStatus is "100" and the dispatcher's login type is 12
					// does this branch retag the user with type "12" and set listColumns to 12.
					// Otherwise the user keeps type "2".
					if ("100".equals(SdkConfig.btBoxAutoLoginStatus) && String.valueOf(12).equals(String.valueOf(loginType))) {
						userInfo.setTypeId("12");
						SdkConfig.listColumns = 12;
						//显示登录加载弹窗
						DialogManager.getInstance().showLoginLoadingDialog(context, userInfo, new ActionCallBack() {
							@Override
							public void onActionResult(String status, Object innerObject) {
								// On 100 the certification tips dialog opens only when
								// isCertification is 0, with a flag that is true when
								// loginCertificationStatus is 100; any other status reopens normal
								// login with this userInfo.
								if ("100".equals(status)) {
									if ("0".equals(SdkConfig.isCertification)) {
										DialogManager.getInstance().showCertificationTipsDialog(context, "100".equals(SdkConfig.loginCertificationStatus));
									}
								} else {
									//普通用户登录
									DialogManager.getInstance().showNormalUserLoginDialog(context, userInfo, false);
								}
							}
						});
					} else {
						// A user holding both a login name and a password is handed to the loading
						// dialog to log in directly; a user without a saved password goes straight
						// to the normal login dialog.
						if (userInfo != null && !TextUtils.isEmpty(userInfo.getLoginName()) && !TextUtils.isEmpty(userInfo.getLoginPwd())) {
							//显示登录加载弹窗
							DialogManager.getInstance().showLoginLoadingDialog(context, userInfo, new ActionCallBack() {
								@Override
								public void onActionResult(String status, Object innerObject) {
									if ("100".equals(status)) {
										if ("0".equals(SdkConfig.isCertification)) {
											DialogManager.getInstance().showCertificationTipsDialog(context, "100".equals(SdkConfig.loginCertificationStatus));
										}
									} else {
										//普通用户登录
										DialogManager.getInstance().showNormalUserLoginDialog(context, userInfo, false);
									}
								}
							});
						} else {
							//普通用户登录
							DialogManager.getInstance().showNormalUserLoginDialog(context, userInfo, false);
						}
					}
				} else if ("101".equals(status)) {
					//关闭当前的界面
					DialogManager.getInstance().closeHomeDialog();
					//显示隐私政策与用户协议弹窗
					DialogManager.getInstance().showPrivacyPolicyUserAgreemtDialog(context, mobileNo, areaCode, 1);
				} else if("102".equals(status)){
					
					// Concatenating with an empty string gives the text null for a null
					// innerObject instead of throwing.
					ToastUtil.showToast(""+innerObject, context);	
				}else {
					ToastUtil.showToast("网络似乎有问题", context);
				}
			}
		});
		
		//获取区号异步任务
		areaRequest = new DeviceInfo();
		// Results replace areaList's contents only when non-empty; a null or empty list leaves the
		// current entries in place.
		areaListTask = new AreaListTask(context, areaRequest, "", new ActionCallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void onActionResult(String status, Object innerObject) {
				List<DictArea> tempList = (List<DictArea>) innerObject;
				if (tempList != null && tempList.size() > 0) {
					areaList.clear();
					areaList.addAll(tempList);
					//刷新适配器
					XJGame.MAIN_HANDLER.post(new Runnable() {
						@Override
						public void run() {
							areaAdapter.notifyDataSetChanged();
						}
					});
				}
			}
		});
		// The area list is requested when the view is created, not when the area picker first
		// opens.
		areaListTask.start();
		
		// Needs accountAdapter, which initAccountList creates; that is why onCreateView calls
		// initTasks after it.
		accountAdapter.setDeleteListener(new UserInfoAdapter.OnUserDeleteListener() {//登录列表用户删除时调用
			
			@Override
			public void onUserDeleted(UserInfo info) {
				// The form is reset only when the deleted entry equals the current user and both
				// share the same non-null login name; deleting another saved account leaves the
				// typed number alone.
				if (info != null && info.equals(userInfo)) {
					String userLoginName = userInfo.getLoginName();
					String accountInfoLoginName = info.getLoginName();
					if (userLoginName != null && userLoginName.equals(accountInfoLoginName)) {
						userInfo = new UserInfo();
						accountInput.setText("");
						// Closes the picker once the last saved account is gone.
						if (accountAdapter.getCount() == 0) {
							dismissAccountPopup();
						}
					}
				}
			}
		});
		
		
	}
	
	/**
	 * 初始化账号列表
	 */
	private void initAccountList() {
		UserInfoDao2 userInfoDao = new UserInfoDao2(context);
		//查询用户信息
		accountList = userInfoDao.queryUserList();
		// queryUserList supplies the saved accounts for the picker, and getUser supplies the
		// record used to prefill the form.
		userInfo = userInfoDao.getUser();
		userInfoDao.close();
		// The form is prefilled only when CheckUtil.checkUserInfo returns false for the stored
		// user and its bound mobile number passes checkNull.
		if (!CheckUtil.checkUserInfo(userInfo) && !CheckUtil.checkNull(userInfo.getBindMobileNo())) {
			//显示手机号
			accountInput.setText(userInfo.getBindMobileNo());
			//设置光标
			accountInput.setSelection(accountInput.getText().length());
			//显示删除按钮
			clearAccountView.setVisibility(View.VISIBLE);
			//显示区号
			areaCodeView.setText("+" + (CheckUtil.checkNull(userInfo.getAreaCode()) ? "86" : userInfo.getAreaCode()));
			
			accountInput.requestFocus();
		}
		//设置适配器
		accountAdapter = new UserInfoAdapter(context, accountList, true);
		// accountListView and areaListView come from the popup layouts inflated in initViews, so
		// initViews must run first.
		accountListView.setAdapter(accountAdapter);
		
		areaList = new ArrayList<DictArea>();
		areaAdapter = new AreaCodeAdapter(context, areaList);
		areaListView.setAdapter(areaAdapter);

		areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The picked code is stored both in the field used by submitPhone's callers and on
				// userInfo, and the label gets a leading plus.
				DictArea tempDictArea = (DictArea) areaAdapter.getItem(position);
				//获取区号
				areaCode = tempDictArea.getAreaCode();
				//显示区号
				areaCodeView.setText("+" + areaCode);
				//记录用户的区号
				userInfo.setAreaCode(tempDictArea.getAreaCode());
				//隐藏选区列表
				dismissAreaPopup();
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initViews() {
		// injectViews fills the @InjectView fields from rootView; every view access below relies
		// on it.
		ResourceHelper.getInstance(context).injectViews(rootView, this);
		// Both popup layouts are inflated once here and reused by showAccountPopup and
		// showAreaPopup.
		accountPopupView = ResourceHelper.getInstance(context).inflateLayout("pop_options");
		accountListView = (ListView) ResourceHelper.getInstance(context).findViewByName(accountPopupView, "list");
		areaPopupView = ResourceHelper.getInstance(context).inflateLayout("pop_area_options");
		areaListView = (ListView) ResourceHelper.getInstance(context).findViewByName(areaPopupView, "area_list");
		//显示版本号
		versionView.setText(XJGame.getSDKVersion());
		if("100".equals(SdkConfig.gameActivationCodeStatus)){
			versionView.setVisibility(View.GONE);
		}
		//过滤空白字符
		CheckUtil.inputFilterSpace(accountInput);
		//获取焦点
		accountInput.setFocusable(true);
		accountInput.setFocusableInTouchMode(true);
		accountInput.requestFocus();
		
		//判断 Banner 是否显示
		ViewUtil.switchBannerVisible(context, banner_layout);
		
		// Phone entry and the other-ways title are hidden together only when both phone
		// registration and phone login statuses are 101; any other mix shows both.
		if("101".equals(SdkConfig.phoneRegisterStatus)&&"101".equals(SdkConfig.phoneLoginStatus)){
			phoneRegisterLayout.setVisibility(View.GONE);
			otherTitleLayout.setVisibility(View.GONE);
		}else{
			phoneRegisterLayout.setVisibility(View.VISIBLE);
			otherTitleLayout.setVisibility(View.VISIBLE);
		}
		//判断是否显示客服图标
		if(!TextUtils.isEmpty(SdkConfig.customServiceStatusQQUrl)){
			customerLayout.setVisibility(View.VISIBLE);
		}else{
			customerLayout.setVisibility(View.GONE);
		}
		
		//判断是否有账号登录
		accountLoginLayout.setVisibility("100".equals(SdkConfig.noPhoneLoginStatus) ? View.VISIBLE : View.GONE);
		
		//判断是否显示游客登录
		if("100".equals(SdkConfig.visitorLoginStatus)){
			// Visitor login and overseas registration exclude each other: visitor status 100 shows
			// quick login and hides overseas registration; otherwise overseas registration follows
			// noPhoneRegisterStatus.
			quickLoginLayout.setVisibility(View.VISIBLE);
			overseaLoginLayout.setVisibility(View.GONE);
		}else{
			//判断是否显示海外用户注册
			overseaLoginLayout.setVisibility("100".equals(SdkConfig.noPhoneRegisterStatus) ? View.VISIBLE : View.GONE);
			quickLoginLayout.setVisibility(View.GONE);
		}
		
		//判断是否显示邮箱注册
		emailRegisterLayout.setVisibility("100".equals(SdkConfig.emailRegisterStatus) ? View.VISIBLE : View.GONE);
		
		// When email registration is shown, it hides overseas registration even if the
		// visitorLoginStatus branch above had just made it visible.
		if("100".equals(SdkConfig.emailRegisterStatus)){
			overseaLoginLayout.setVisibility(View.GONE);
		}
		
		//一秒内连续点击根布局五次打开调试面板
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap within 1000 ms of the previous one extends the run; a slower tap restarts
				// the count at 0.
				final long clickTime = System.currentTimeMillis();
				if (clickTime - lastCustomServiceTapTime < 1000) {
					customServiceTapCount++;
				} else {
					customServiceTapCount = 0;
				}
				lastCustomServiceTapTime = clickTime;
				// The first tap of a run leaves the count at 0, so reaching 5 takes six taps, each
				// under 1000 ms after the one before.
				if (customServiceTapCount >= 5) {
					SdkLogger.openDebugPanel(getActivity());
					customServiceTapCount = 0;
				}
			}
		});
	}

	/**
	 * The home dialog is not closed here; it is handed to pushDialog before the privacy policy
	 * dialog opens.
	 */
	private void showPrivacyDialog(){
		//记录隐私弹出框的状态
		DialogManager.getInstance().pushDialog(context, this);
		//显示隐私协议弹出框
		DialogManager.getInstance().showPrivacyPolicyDialog(context);
	}
	
	/**
	 * Same pattern as showPrivacyDialog, but for the user agreement dialog.
	 */
	private void showUserAgreementDialog2(){
		//记录用户协议弹出框的状态
		DialogManager.getInstance().pushDialog(context, this);
		//显示用户协议弹出框
		DialogManager.getInstance().showUserAgreementDialog(context);
	}

	/**
	 * Dismisses this dialog directly rather than through closeHomeDialog, then opens the help
	 * dialog with argument 2.
	 */
	private void showHelpPowerDialog(){
		this.dismiss();
		DialogManager.getInstance().showUserHelpPowerDialog(context,2);
	}
	

	/**
	 * 游客注册
	 */
	private void doVisitorRegister() {
		//生成随机用户名
		String preLoginName = DateUtil.getFormatDateTime(new Date(), "yyyyMMddHHmmss");
		// Same name scheme as openRegister: three uppercased random characters followed by seven
		// timestamp digits.
		String suffLoginName = "" + DataTransformUtil.getRandomCharacter() + DataTransformUtil.getRandomCharacter() + DataTransformUtil.getRandomCharacter();
		suffLoginName = suffLoginName.toUpperCase() + preLoginName.substring(7);
		//设置请求参数
		registerRequest.setLoginName(suffLoginName);
		//13位随机数字密码
		SecureRandom random = new SecureRandom();
		StringBuilder pwdBuilder = new StringBuilder();
		// Thirteen digits, each drawn from 0 to 9 by SecureRandom, give 10^13 possible passwords;
		// the same value goes to both password fields.
		for (int i = 0; i < 13; i++) {
			pwdBuilder.append(random.nextInt(10));
		}
		String pwd = pwdBuilder.toString();
		registerRequest.setLoginPwd(pwd);
		registerRequest.setYwPwd(pwd);//yw 密码
		// Visitor 100 and type 1 match what visitorLogin sets on a stored visitor before logging
		// it in.
		registerRequest.setVisitor("100");
		registerRequest.setTypeId(1);
		//执行异步任务
		registerTask.start();
	}

	/**
	 * 显示游客用户账号更新的提示
	 */
	private void showUpgradeTips() {
		//关闭首页
		DialogManager.getInstance().closeHomeDialog();
		//显示游客用户提示弹窗
		DialogManager.getInstance().showVisitorAccountUpgradeTipsDialog(context, false);
	}

	/**
	 * 显示区号列表弹出窗口
	 */
	private void showAreaPopup() {
		// 一个自定义的布局，作为显示的内容
		if (areaPopup == null) {
			// Built on first show only, so its width is baseLineLayout's width at that moment;
			// later width changes are not applied to the reused popup.
			areaPopup = new PopupWindow(areaPopupView, baseLineLayout.getWidth(), ScreenUtil.dip2px(context, 160.0F), true);
			areaPopup.setOutsideTouchable(true);//当触摸到弹窗以外的区域时，弹窗消失
			// 点击空白位置 弹窗消失需要设置背景色
			areaPopup.setBackgroundDrawable(ResourceHelper.getInstance(context).getDrawable2("yl_bg_transparent"));
			//设置可以获取焦点
			areaPopup.setFocusable(true);
		}
		areaPopup.showAsDropDown(baseLineLayout, 0, 0);
		accountAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 显示账号列表弹出窗口
	 */
	private void showAccountPopup() {
		// 一个自定义的布局，作为显示的内容
		if (accountPopup == null) {
			// Width is accountLayout plus 5 dp, height a fixed 160 dp; built once and reused.
			accountPopup = new PopupWindow(accountPopupView, accountLayout.getWidth() + ScreenUtil.dip2px(context, 5.0F), ScreenUtil.dip2px(context, 160.0F), true);
			accountPopup.setOutsideTouchable(true);//当触摸到弹窗以外的区域时，弹窗消失
			// 点击空白位置 弹窗消失需要设置背景色
			accountPopup.setBackgroundDrawable(ResourceHelper.getInstance(context).getDrawable2("yl_bg_transparent"));
			//设置可以获取焦点
			accountPopup.setFocusable(true);
		}
		// Drops 5 dp below accountLayout, matching the extra width added above.
		accountPopup.showAsDropDown(accountLayout, 0, ScreenUtil.dip2px(context, 5.0F));
		accountAdapter.notifyDataSetChanged();
	}

	/**
	 * 打开客服页面
	 */
	private void openCustomService() {
		//打开客服系统
		Intent intent = new Intent(context, CustomServiceActivity.class);
		// Opens the customer service screen from the dialog's context without closing the home
		// dialog.
		context.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Every handled view shares one 2000 ms window: a click at 0 ms is accepted, one at 1500
		// ms is dropped, and one at 2100 ms is accepted.
		if (System.currentTimeMillis() - lastClickTime < 2000L) {
			return;
		} else {
			lastClickTime = System.currentTimeMillis();
		}
		if (viewId == nextButton.getId()) {// 下一步
			submitPhone();
		} else if (viewId == clearAccountView.getId()) {//清除手机号
			ViewUtil.clearInput(accountInput);
		} else if (viewId == selectView.getId()) {// 打开已使用过的用户列表
			showAccountPopup();
		} else if (viewId == accountLoginLayout.getId()) {// 账号登录
			openUserLogin();
		} else if (viewId == quickLoginLayout.getId()) {// 游客登录
			visitorLogin();
		} else if (viewId == emailRegisterLayout.getId()) {// 邮箱注册
			openEmailRegister();
		} else if (viewId == areaLayout.getId()) {// 区号布局
			showAreaPopup();
		} else if (viewId == customerLayout.getId()) {// 打开客服页面
			openCustomService();
		} else if (viewId == overseaLoginLayout.getId()) {// 海外注册
			openRegister();
		} else if (viewId == banner_layout.getId()) {// 点击 Banner 不做处理
			
		} else if (v.getId() == userAgreementView.getId()) {// 服务条款
			showUserAgreementDialog2();
		} else if (v.getId() == privacyPolicyView.getId()) {// 隐私政策
			showPrivacyDialog();
		} else if (v.getId() == view_content.getId()) {// 用户帮助
			showHelpPowerDialog();
		}
	}

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: bindViews and initViews set up views, initAccountList needs the popup
		// list views, and initTasks needs accountAdapter.
		rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_home");
		bindViews();
		initViews();
		initAccountList();
		initTasks();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Picking a saved account replaces userInfo, so submitPhone keeps it when the number is
		// left unchanged.
		userInfo = (UserInfo) accountAdapter.getItem(position);
		//显示手机号
		accountInput.setText(userInfo.getBindMobileNo());
		//显示区号
		areaCodeView.setText("+" + userInfo.getAreaCode());
		//隐藏弹窗
		dismissAccountPopup();
	}

	/** 隐藏区号列表 */
	private void dismissAreaPopup() {
		// Popups exist only after their first show, so dismissing before that does nothing.
		if (areaPopup != null) {
			areaPopup.dismiss();
		}
	}
	/** 隐藏账户列表 */
	private void dismissAccountPopup() {
		if (accountPopup != null) {
			accountPopup.dismiss();
		}
	}
	
	/**
	 * 打开邮箱注册
	 */
	private void openEmailRegister() {
		//关闭当前的界面
		DialogManager.getInstance().closeHomeDialog();
		//打开邮箱注册弹出框
		DialogManager.getInstance().showEmailRegisterInputDialog(context);
	}
	
	/**
	 * 提交手机号
	 */
	private void submitPhone() {
		//校验手机号码的合法性
		final String phone = accountInput.getText().toString();
		// The area code is read from the visible label, which includes the leading plus, such as
		// +852.
		final String areaCode = areaCodeView.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast("手机号不能为空", context);
			return;
		} else if (TextUtils.isEmpty(areaCode)) {
			ToastUtil.showToast("必须选择一个区号", context);
			return;
		} else {
			if(!TextUtils.isEmpty(areaCode)){
				// Only +86 gets the CheckUtil phone check; every area code also needs the number
				// to be all digits.
				if("+86".equals(areaCode)){
					if (!CheckUtil.isPhoneNumberValid(phone)) {
						ToastUtil.showToast("请输入完整的手机号", context);
						return;
					}
					
				}
				if (!phone.matches("\\d+")) {
					ToastUtil.showToast("手机号必须全为数字", context);
					return;
				}
			}
		}
		mobileNo = phone;
		// substring(1) strips the plus: +852 becomes 852.
		this.areaCode = areaCode.substring(1);
		// A typed number that differs from the stored bound number starts a fresh UserInfo, so the
		// old user's saved password is not reused in the login callback.
		if (!mobileNo.equals(userInfo.getBindMobileNo())) {
			userInfo = new UserInfo();
		}
		//设置本地缓存的用户信息
		userInfo.setLoginName(mobileNo);
		userInfo.setAreaCode(this.areaCode);
		//异步任务提交
		loginRequest.setLoginId(phone);
		loginRequest.setAreaCode(this.areaCode);
		// The result is handled by the login callback set up in initTasks.
		loginTask.execute();
	}

	/**
	 * 开启游客登录
	 */
	private void visitorLogin() {
		//隐藏首页
		DialogManager.getInstance().closeHomeDialog();
		//判断是否有游客用户
		final String visitorAccount = ChannelPrefs.getInstance(context).getString("visitor_account");
		final VisitorInfoDao visitorInfoDao = new VisitorInfoDao(context);
		if (TextUtils.isEmpty(visitorAccount)) {
			//清空游客表
			visitorInfoDao.clearAll();
			//游客注册
			doVisitorRegister();
		} else {
			VisitorUserInfo visitorUserInfo = visitorInfoDao.getVisitor(visitorAccount);
			visitorInfoDao.close();
			// A stored name whose record fails CheckUtil.checkUserInfo is blanked in ChannelPrefs
			// and a new visitor is registered.
			if (CheckUtil.checkUserInfo(visitorUserInfo)) {
				ChannelPrefs.getInstance(context).putString("visitor_account", "");
				//游客注册
				doVisitorRegister();
			} else {//判断游客用户是否有效
				// getHeartbeat is parsed as an int, so a null or non-numeric value throws
				// NumberFormatException here. A value at or above ServerConfig.timeoutSeconds
				// counts as expired.
				if (Integer.parseInt(visitorUserInfo.getHeartbeat()) < ServerConfig.timeoutSeconds) {
					//准备登录的游客账号
					visitorUserInfo.setVisitor("100");
					visitorUserInfo.setTypeId("1");
					//游客用户登录
					SdkConfig.listColumns = 2;
					// Only status 201 from the loading dialog is handled, reopening the home
					// dialog closed at the start of this method.
					DialogManager.getInstance().showLoginLoadingDialog(context, visitorUserInfo, new ActionCallBack() {
						@Override
						public void onActionResult(String status, Object innerObject) {
							if ("201".equals(status)) {
								DialogManager.getInstance().showHomeDialog(context);
							}
						}
					});
				} else {
					//准备登录的游客账号超时
					DialogManager.getInstance().showForceVisitorUpgradeDialog(context);
				}
			}
		}
	}

	private void bindViews() {
		// Runs before initViews, so rootLayout and the two layouts below are looked up by tag
		// here, before injectViews fills the annotated fields.
		rootLayout = (LinearLayout) rootView.findViewWithTag("ll_xj_root");
		SdkLogger.getLogger().debug("findNullViewForTag", rootLayout == null ? "" : (String) (rootLayout.getTag()));
		if(phoneRegisterLayout==null){
			phoneRegisterLayout = (LinearLayout) rootLayout.findViewWithTag("ll_xj_phone_register_login");
		}
		SdkLogger.getLogger().debug("findNullViewForTag", phoneRegisterLayout == null ? "" : (String) (phoneRegisterLayout.getTag()));
		if(otherTitleLayout==null){
			otherTitleLayout = (LinearLayout) rootLayout.findViewWithTag("ll_xj_other_title");
		}
		SdkLogger.getLogger().debug("findNullViewForTag", otherTitleLayout == null ? "" : (String) (otherTitleLayout.getTag()));
	}

	@Override
	public void bindListeners() {
		// Every view wired here is cleared again in unbindListeners; the root layout's tap
		// listener is set in initViews instead.
		super.bindListeners();
		clearAccountView.setOnClickListener(this);
		selectView.setOnClickListener(this);
		accountListView.setOnItemClickListener(this);
		nextButton.setOnClickListener(this);
		accountLoginLayout.setOnClickListener(this);
		quickLoginLayout.setOnClickListener(this);
		emailRegisterLayout.setOnClickListener(this);
		// The watcher is kept in a field so unbindListeners can remove this same instance.
		accountWatcher = new CloseableTextWatcher(clearAccountView);
		accountInput.addTextChangedListener(accountWatcher);
		areaLayout.setOnClickListener(this);
		customerLayout.setOnClickListener(this);
		overseaLoginLayout.setOnClickListener(this);
		userAgreementView.setOnClickListener(this);
		privacyPolicyView.setOnClickListener(this);// 隐私政策
		banner_layout.setOnClickListener(this);
		view_content.setOnClickListener(this);
	}
	
	@Override
	public void unbindListeners() {
		super.unbindListeners();
		// localBroadcastHelper is set in initTasks, so this needs the view to have been created.
		localBroadcastHelper.unregisterReceiver(orientationReceiver);
		if (accountInput != null) {
			accountInput.removeTextChangedListener(accountWatcher);
		}
		if (selectView != null) {
			selectView.setOnClickListener(null);
		}
		if (clearAccountView != null) {
			clearAccountView.setOnClickListener(null);
		}
		if (accountListView != null) {
			accountListView.setOnItemClickListener(null);
		}
		if (nextButton != null) {
			nextButton.setOnClickListener(null);
		}
		if (accountLoginLayout != null) {
			accountLoginLayout.setOnClickListener(null);
		}
		if (quickLoginLayout != null) {
			quickLoginLayout.setOnClickListener(null);
		}
		if (emailRegisterLayout != null) {
			emailRegisterLayout.setOnClickListener(null);
		}
		if (areaLayout != null) {
			areaLayout.setOnClickListener(null);
		}
		if (customerLayout != null) {
			customerLayout.setOnClickListener(null);
		}
		if (overseaLoginLayout != null) {
			overseaLoginLayout.setOnClickListener(null);
		}
		if (userAgreementView != null) {
			userAgreementView.setOnClickListener(null);
		}
		if (privacyPolicyView != null) {
			privacyPolicyView.setOnClickListener(null);
		}
		if (banner_layout != null) {
			banner_layout.setOnClickListener(null);
		}
		if (view_content != null) {
			view_content.setOnClickListener(null);
		}
		
	}
	
	private BroadcastReceiver orientationReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.i("context = " + context + ", intent = " + intent);
			// A missing extra counts as false, which makes the banner visible whatever
			// switchBannerVisible chose in initViews.
			boolean isOrientation = intent.getBooleanExtra("isOrientation", false);
			if(isOrientation){
				banner_layout.setVisibility(View.GONE);
			}else{
				banner_layout.setVisibility(View.VISIBLE);
			}
		}
	};

}
