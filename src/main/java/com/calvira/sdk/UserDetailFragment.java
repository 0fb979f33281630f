/*
 * Renders the current user's login name, bound phone and certification state as labelled,
 * read-only text.
 */
package com.calvira.sdk;

import android.widget.TextView;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.manager.LoginDispatcher;

/**
 * 个人信息：账号、绑定手机、实名状态，取自当前登录用户.
 */
public class UserDetailFragment extends BaseFragment {

    @InjectView("tool_bar")
    private XjToolbarView toolbar;
    @InjectView("tv_login_name")
    private TextView loginNameView;
    @InjectView("tv_phone")
    private TextView phoneView;
    @InjectView("tv_status")
    private TextView certificationView;

    @Override
    protected void initView() {
        toolbar.setTitle("个人信息");
    }

    @Override
    protected void initData() {
        // Expects LoginDispatcher to hold a logged-in user.
        UserInfo user = LoginDispatcher.getUserInfo();
        loginNameView.setText("账号：" + user.getLoginName());
        // Shows the stored number only when hasBindMobileNo reports one; otherwise it shows 未绑定.
        phoneView.setText("手机：" + (user.hasBindMobileNo() ? user.getBindMobileNo() : "未绑定"));
        // Only the exact string "1" counts as certified; null, "0" or any other value shows 未认证.
        certificationView.setText("实名认证：" + ("1".equals(user.getIsCertification()) ? "已认证" : "未认证"));
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_user_detail";
    }
}
