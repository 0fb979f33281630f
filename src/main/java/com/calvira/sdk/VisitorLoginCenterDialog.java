/*
 * Dialog for a visitor account. It loads the visitor record at construction, shows its login name,
 * and offers bind phone, switch account, customer service, close and help actions.
 * refreshAccountInfo runs inside onCreateView after inflation, because view injection needs
 * rootView. A local broadcast on calvira.orientation_change toggles the banner, with the receiver
 * registered in onCreateView and unregistered in detachListeners.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.sdk.activity.CustomServiceActivity;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.manager.ActivityRegistry;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.manager.LocalBroadcastHelper;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.ViewUtil;
import com.calvira.sdk.widget.BannerLayout;

public class VisitorLoginCenterDialog extends BaseDialog2 implements View.OnClickListener {

    private VisitorUserInfo mInfo;
    @ViewInject("tv_current_account")
    private TextView mCurrentAccountView;
    @ViewInject("tv_bind_phone")
    private TextView mBindPhoneView;
    @ViewInject("tv_switch_account")
    private TextView mSwitchAccountView;
    @ViewInject("tv_customer")
    private TextView mCustomerView;
    @ViewInject("iv_close")
    private ImageView mCloseView;
    @ViewInject("banner_layout")
    private BannerLayout mBannerLayout;
    @ViewInject("view_content")
    private ImageView mContent;
    private LocalBroadcastHelper mLocalBroadCastManager;
    /**
     * An intent with isOrientation true hides the banner. Any other intent, including one without
     * the extra, shows it.
     */
    private BroadcastReceiver mBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("isOrientation", false)) {
                //设置横屏下不可见
                mBannerLayout.setVisibility(View.GONE);
            } else {
                mBannerLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The visitor record is read here using the inherited activity field, so mInfo is filled
     * before onCreateView calls refreshAccountInfo.
     */
    public VisitorLoginCenterDialog(Context context) {
        super(context);
        //获取游客用户信息
        loadVisitorInfo(activity);
    }

    //绑定手机
    private void showBindPhoneDialog() {
        //先关闭游客登录中心
        DialogManager.getInstance().closeVisitorLoginCenterDialog();
        //然后弹出绑定手机对话框
        DialogManager.getInstance().showVisitorBindPhoneDialog(activity);
    }

    //联系客服
    private void openCustomerService() {
        // Starts the customer service screen on top, leaving this dialog open.
        activity.startActivity(new Intent(activity, CustomServiceActivity.class));
    }

    //切换账号
    private void openSwitchAccount() {
        //清除登录状态
        LoginDispatcher.clearSession();
        //关闭所有activity
        ActivityRegistry.getInstance().finishAll();
        //关闭所有对话框
        DialogManager.getInstance().closeAllDialog();
        //释放所有浮窗
        FloatViewManager.getInstance().releaseAllViews();
        //弹窗显示开始界面（Home界面）
        DialogManager.getInstance().showHomeDialog(activity);


    }

    /**
     * 刷新当前账号信息
     */
    private void refreshAccountInfo() {
        //注入控件
        ResourceHelper.getInstance(activity).injectViews(rootView, this);
        String name = mInfo.getLoginName();
        //防止没有用户名的异常情况
        if (TextUtils.isEmpty(name)) {
            // The literal text "null" is shown when the record has no login name.
            name = "null";
        }
        mCurrentAccountView.setText(name);
        //切换banner显示
        ViewUtil.switchBannerVisible(activity, mBannerLayout);
        // When CheckUtil.checkUserInfo returns true, this dialog closes itself during view
        // creation and the home dialog opens instead.
        if (CheckUtil.checkUserInfo(mInfo)) {
            //弹出主界面，也就是home界面
            DialogManager.getInstance().closeVisitorLoginCenterDialog();
            DialogManager.getInstance().showHomeDialog(activity);
        }
    }

    //关闭当前对话框并显示帮助对话框
    private void showHelpPowerDialog() {
        // Uses dismiss directly rather than the DialogManager close call used elsewhere, then
        // opens the help dialog with argument 3.
        dismiss();
        DialogManager.getInstance().showUserHelpPowerDialog(activity, 3);
    }

    /**
     * All five clickable views share this dialog's onClick.
     */
    @Override
    public void attachListeners() {
        super.attachListeners();
        mBindPhoneView.setOnClickListener(this);
        mSwitchAccountView.setOnClickListener(this);
        mCustomerView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        mContent.setOnClickListener(this);
    }

    @Override
    public void detachListeners() {
        super.detachListeners();
        // Matches the registration in onCreateView, so the receiver stops changing the banner once
        // listeners are detached.
        mLocalBroadCastManager.unregisterReceiver(mBroadCastReceiver);
        mBindPhoneView.setOnClickListener(null);
        mSwitchAccountView.setOnClickListener(null);
        mCustomerView.setOnClickListener(null);
        mCloseView.setOnClickListener(null);
        mContent.setOnClickListener(null);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so each injected view needs a distinct id.
        if (v.getId() == mBindPhoneView.getId()) {
            showBindPhoneDialog();
        } else if (v.getId() == mSwitchAccountView.getId()) {
            openSwitchAccount();
        } else if (v.getId() == mCustomerView.getId()) {
            openCustomerService();
        } else if (v.getId() == mCloseView.getId()) {
            //关闭当前
            DialogManager.getInstance().closeVisitorLoginCenterDialog();
            //回调登录对象实例的成功方法
            if (CallBackManager.getInstance().getLoginCallBack() != null) {
                // Closing counts as a finished visitor login: if a login callback is registered,
                // it gets onLoginSuccess with the visitor info.
                CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(mInfo);
            }
        } else if (v.getId() == mContent.getId()) {
            showHelpPowerDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载布局
        rootView = ResourceHelper.getInstance(activity).inflateLayout("dialog_visitor_login_center");
        //手动注入并且设置数据
        refreshAccountInfo();

        //注册监听横竖屏的切换动作
        mLocalBroadCastManager = LocalBroadcastHelper.getInstance(activity);
        // Registered after refreshAccountInfo, so no orientation broadcast can reach the receiver
        // before mBannerLayout is injected.
        mLocalBroadCastManager.registerReceiver(mBroadCastReceiver, new IntentFilter("calvira.orientation_change"));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取用户信息到mInfo，mInfo是游客用户的属性对象
     */
    private void loadVisitorInfo(Context context) {
        //获取游客数据
        String account = ChannelPrefs.getInstance(activity).getString("visitor_account");
        // The account key comes from ChannelPrefs under visitor_account, and the DAO is closed
        // right after this single lookup.
        VisitorInfoDao visitorInfoDao = new VisitorInfoDao(context);
        mInfo = visitorInfoDao.getVisitor(account);
        visitorInfoDao.close();
    }
}
