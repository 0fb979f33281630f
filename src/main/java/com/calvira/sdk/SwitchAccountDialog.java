/*
 * Shows a top-of-screen banner with the account being logged in and a link to switch account, and
 * logs that account in after a short delay unless the user switches. The UserInfo constructors
 * pick the name to show and may stop for root or VPN limits or run an activation-code check first.
 * Otherwise they call startLogin, which posts the LoginController start 2.7 seconds later on the
 * dialog's Handler. Tapping the link, or the banner after 5 seconds, removes that pending task,
 * cancels the request and returns to the home or default screen.
 */
package com.calvira.sdk;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.LoginLoadingCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.GameActivationCodeRequest;
import com.calvira.sdk.http.request.login.LoginRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckRoot;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.NetworkUtil;
import com.calvira.sdk.util.common.ScreenUtil;

public class SwitchAccountDialog extends BaseDialog3 implements View.OnClickListener{
    /**
     * Filled by injectViews in initViews from these layout names; rootLayout and moveLayout are
     * also looked up directly in onCreate.
     */
    @InjectView("ll_root")
    private LinearLayout rootLayout;

    @InjectView("ll_move")
    private LinearLayout moveLayout;

    @InjectView("tv_login_name")
    private TextView loginNameView;

    @InjectView("tv_switch_account")
    private TextView switchAccountView;
    
    private String loginName;
    
    private View contentView;
    /**
     * Created on the constructing thread, so the dialog must be built on a thread with a Looper,
     * normally the main one; every delayed task runs there.
     */
    private Handler handler = new Handler();
    /**
     * Becomes true 5 seconds after the animation starts; until then a tap on the banner is
     * ignored.
     */
    private boolean dismissEnabled = false;
    private LoginController loginTask;
    private LoginRequest loginRequest;
	private ActionCallBack callBack;

    /**
     * The single pending delayed task; cancelLogin can remove only the one stored here.
     */
    private Runnable timeoutTask;
	
    /**
     * With a password it builds the login request from the name and posts auto-login after 2.7
     * seconds. With an empty password it only stores the name and nothing is posted.
     */
    @Deprecated
    public SwitchAccountDialog(Context context, String loginName,String loginPwd, String visitor) {
        super(context);
        this.loginName = loginName;
		loginRequest = new LoginRequest();
		if(!TextUtils.isEmpty(loginPwd)){
			loginRequest.setLoginPwd(loginPwd);
			loginRequest.setYmPwd(loginPwd);
			loginRequest.setLoginId(loginName);
			loginRequest.setVisitor(visitor);
			loginTask = new LoginController(this.context, loginRequest, "",null);
            // 自动登录
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    loginTask.startLogin();
                    loginTask.setLoginLoadingCallBack(new LoginLoadingCallBack() {
                        @Override
                        public void onActionResult(String action) {
                            DialogManager.getInstance().closeLoginLoadingDialog();
                        }
                    });
                }
            };
            handler.postDelayed(timeoutTask, 2700);
		}
    }
    
    /**
     * Does not log in; after 3 seconds it closes the loading dialog and may show the certification
     * tips, using SdkConfig.loginCertificationStatus as the flag.
     */
    @Deprecated
    public SwitchAccountDialog(Context context, String loginName) {
        super(context);
        this.loginName = String.valueOf(loginName);
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().closeLoginLoadingDialog();
                if ("100".equals(SdkConfig.overseaIpStatus)) {
                    return;
                } else if ("0".equals(SdkConfig.isCertification)) {
                    DialogManager.getInstance().showCertificationTipsDialog(SwitchAccountDialog.this.context, "100".equals(SdkConfig.loginCertificationStatus));
                }
            }
        };
        handler.postDelayed(timeoutTask, 3000);
    }
    
    /**
     * Works like the preceding constructor, except that the flag argument, compared with "100",
     * chooses the certification tips form in place of SdkConfig.loginCertificationStatus.
     */
    public SwitchAccountDialog(Context context, String loginName,String flag) {
        super(context);
        this.loginName = String.valueOf(loginName);
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().closeLoginLoadingDialog();
                if ("100".equals(SdkConfig.overseaIpStatus)) {
                    return;
                } else if ("0".equals(SdkConfig.isCertification)) {
                    DialogManager.getInstance().showCertificationTipsDialog(SwitchAccountDialog.this.context, "100".equals(flag));
                }
            }
        };
        handler.postDelayed(timeoutTask, 3000);
    }
    
    public SwitchAccountDialog(Context context,UserInfo userInfo) {
        this(context,userInfo,null);
    }
	public SwitchAccountDialog(Context context,final UserInfo userInfo,ActionCallBack callBack) {
		super(context);
		this.callBack = callBack;
		// String.valueOf turns a missing value into the text "null", which the check below treats
		// as empty. Example: listColumns 5 with no bound email gives "null", so the login name is
		// used instead.
		switch (SdkConfig.listColumns) {
		case 3:
		case 4:
			this.loginName = String.valueOf(userInfo.getNickname());
			break;
		case 5:
			this.loginName = String.valueOf(userInfo.getBindEmail());
			break;
		default:
			this.loginName = String.valueOf(userInfo.getBindMobileNo());
			break;
		}
		// A rooted device (when the root limit is on) or an active VPN (when the VPN limit is on)
		// ends the constructor before any login. The VPN loading dialog closes and a tips dialog
		// opens on the game's activity.
		if ("100".equals(SdkConfig.rootLimitStatus)) {
			if (CheckRoot.isDeviceRooted()) {
				DialogManager.getInstance().closeVpnLoginLoadingDialog();
				DialogManager.getInstance().showVpnTipsDialog(XJGame.mWeakReference.get(), SdkConfig.rootWarning, "离开游戏");
				return;
			}
		}
		if ("100".equals(SdkConfig.vpnLimitStatus)) {
			if (NetworkUtil.hasStartVpn(context)) {
				DialogManager.getInstance().closeVpnLoginLoadingDialog();
				DialogManager.getInstance().showVpnTipsDialog(XJGame.mWeakReference.get(), SdkConfig.vpnLimitStatusMsg, "离开游戏");
				return;
			}
		}
		if (TextUtils.isEmpty(this.loginName) || "null".equals(this.loginName)) {
			this.loginName = String.valueOf(userInfo.getLoginName());
			// The activation-code check runs only when the chosen name was empty. Its callback
			// then either logs in or shows the activation-code dialog, so startLogin is not called
			// here.
			if ("100".equals(SdkConfig.gameActivationCodeStatus)) {
                GameActivationCodeRequest request = new GameActivationCodeRequest();
                request.setCheckType("100");
                request.setLoginName(loginName);
                request.setGamePid(SdkConfig.gameNotice);
				new ActivationCodeTask(this.context, request, "加载中...",
						new ActivationResultCallback(this, userInfo, loginName)).execute();
				return;
			}
		}
		// Reached when no limit applies and no activation check was started.
		startLogin(userInfo);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two layouts are looked up directly because startMoveAnimation needs moveLayout
        // before initViews injects the remaining views.
        contentView = ResourceHelper.getInstance(context).inflateLayout("floatview_switch_accout");
        rootLayout = (LinearLayout) ResourceHelper.getInstance(context).findViewByName(contentView,"ll_root");
        moveLayout = (LinearLayout) ResourceHelper.getInstance(context).findViewByName(contentView,"ll_move");
        setContentView(contentView);
        // Back presses and outside taps do not dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            startMoveAnimation();
            getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        initViews();
    }
    
    @Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Leaving the window cancels the running login request.
		if (loginTask != null) {
			loginTask.cancel();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press cancels the request and returns false without calling super;
		// repeated key events and other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (loginTask != null) {
				loginTask.cancel();
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void show() {
		super.show();
		
		Window dialogWindow = getWindow();
		if (dialogWindow != null) {
		    WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		    // Full screen width and height anchored at the top, pushed down by 5% of the screen
		    // height through verticalMargin.
		    params.width = ScreenUtil.getScreenWidth(context); // 宽度
		    params.height = ScreenUtil.getScreenHeight(context); // 高度
		    params.gravity = Gravity.TOP;
		    params.verticalMargin = 0.05F;
		    dialogWindow.setAttributes(params);
		}
	}
    
    @Override
    public void onClick(View v) {
        if (v.getId() == switchAccountView.getId()) {
            cancelLogin();
        } else if (v.getId() == rootLayout.getId()) {
            // The banner counts as a switch only once dismissEnabled is set; the link works at any
            // time.
            if (dismissEnabled) {
                cancelLogin();
            }
        }
    }
    
    /**
     * Removing timeoutTask stops an auto-login that has not fired yet, and cancel covers a request
     * already started.
     */
    private void cancelLogin() {
        if (loginTask != null) {
            loginTask.cancel();
        }
        handler.removeCallbacks(timeoutTask);
        DialogManager.getInstance().closeLoginLoadingDialog();
        LoginDispatcher.showHomeOrDefault(context);
    }
    
    /**
     * Slides moveLayout down 100dp over 1.5 seconds and back once, 3 seconds in all. The banner
     * becomes tappable at 5 seconds, after the motion has ended.
     */
    private void startMoveAnimation() {
        // 设置渐显渐伏间隔 
        ObjectAnimator animator = ObjectAnimator.ofFloat(moveLayout, "translationY", 0, ScreenUtil.dip2px(context, 100))
                .setDuration(1500);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 等一次渐显渐伏结束之后再关闭dialog
                dismissEnabled = true;
            }
        }, 5000);
    }
    
	/**
	 * Replaces the request and controller on every call, passing the dialog's callBack. The
	 * request is filled and auto-login posted only when CheckUtil.checkUserInfo returns false;
	 * otherwise nothing is scheduled. The login id is the bound mobile number, or the login name
	 * when CheckUtil.checkNull reports that number.
	 */
	final void startLogin(final UserInfo userInfo) {
		loginRequest = new LoginRequest();
		loginTask = new LoginController(context, loginRequest, "",callBack);
		if (!CheckUtil.checkUserInfo(userInfo)) {
			loginRequest.setLoginPwd(userInfo.getLoginPwd());
			loginRequest.setYmPwd(userInfo.getLoginPwd());
			loginRequest.setLoginId(CheckUtil.checkNull(userInfo.getBindMobileNo()) ? userInfo.getLoginName() : userInfo.getBindMobileNo());
			loginRequest.setVisitor(userInfo.getVisitor());
			loginRequest.setTypeId(userInfo.getTypeId());
			loginRequest.setThirdpartyNo(userInfo.getThirdpartyNo());
			loginRequest.setThirdpartyRemark(userInfo.getNickname());
			loginRequest.setAreaCode(userInfo.getAreaCode());
			// 自动登录
			timeoutTask = new Runnable() {
				@Override
				public void run() {
					// The loading callback is attached after startLogin, and it closes the login
					// loading dialog when the controller reports.
					loginTask.startLogin();
					loginTask.setLoginLoadingCallBack(new LoginLoadingCallBack() {
						@Override
						public void onActionResult(String action) {
							DialogManager.getInstance().closeLoginLoadingDialog();
						}
					});
				}
			};
			//silence switch account(2.7 seconds later)
			handler.postDelayed(timeoutTask, 2700);
		}
	}
    
    public void initViews() {
        ResourceHelper.getInstance(context).injectViews(contentView, this);
        switchAccountView.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        String loginNameStr = this.loginName;
        if (!TextUtils.isEmpty(loginNameStr)) {
            // Removes every CR and LF so the name shows on one line; "ab\ncd" becomes "abcd".
            loginNameStr = loginNameStr.replaceAll("(\r\n|\r|\n|\n\r)", "");
        }
        this.loginNameView.setText(loginNameStr);
        switchAccountView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        switchAccountView.getPaint().setAntiAlias(true);
    }
    
}
