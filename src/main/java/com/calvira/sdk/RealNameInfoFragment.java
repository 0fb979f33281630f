/*
 * Shows whether the logged-in user is certified. initView sets the title and the click handler,
 * and initData reads the user from LoginDispatcher: when isCertification is "1" it shows the done
 * text and hides the certify link, otherwise the link opens RealNameAuthFragment.
 */
package com.calvira.sdk;

import android.view.View;
import android.widget.TextView;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.function.usercenter.view.XjToolbarView;
import com.calvira.sdk.manager.LoginDispatcher;

/**
 * 实名信息：当前用户是否已实名；未实名时可去认证.
 */
public class RealNameInfoFragment extends BaseFragment implements View.OnClickListener {

    @InjectView("tool_bar")
    private XjToolbarView toolbar;
    @InjectView("tv_status")
    private TextView statusView;
    @InjectView("tv_certification")
    private TextView certifyView;

    @Override
    protected void initView() {
        toolbar.setTitle("实名认证");
        certifyView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        UserInfo user = LoginDispatcher.getUserInfo();
        // The literal is on the left, so a null value simply counts as not certified, like any
        // value other than "1".
        boolean certified = "1".equals(user.getIsCertification());
        statusView.setText(certified ? "您已完成实名认证" : "您尚未完成实名认证");
        certifyView.setVisibility(certified ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // 0: the page closes once the certification succeeds.
        startPage(RealNameAuthFragment.newInstance(0));
    }

    @Override
    protected String getLayoutName() {
        return "fragment_xj_check_certification";
    }
}
