/*
 * Shows the logged-in account's name and one button; the button sets PageState.pendingPage to
 * "FindPassword" and then closes every user-center page, in that order, since the pending page
 * must be set before the game resumes.
 */
package com.calvira.sdk;

import android.view.View;
import android.widget.TextView;

import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.manager.LoginDispatcher;

/**
 * 修改密码：密码经手机验证后重设（找回密码流程）。页面关闭后游戏回到前台，由
 * XJGame.handlePendingPage 打开验证手机对话框.
 */
public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    @InjectView("tool_bar")
    private XjToolbarView toolbar;
    @InjectView("tv_login_name")
    private TextView loginNameView;
    @InjectView("tv_update_password")
    private TextView updatePasswordView;

    @Override
    protected void initView() {
        toolbar.setTitle("修改密码");
        updatePasswordView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Needs a logged-in user, as getUserInfo's result is used directly.
        loginNameView.setText("账号：" + LoginDispatcher.getUserInfo().getLoginName());
    }

    @Override
    public void onClick(View v) {
        PageState.pendingPage = "FindPassword";
        ActivityLauncher2.launchFindPassword();
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_change_password";
    }
}
