/*
 * Fills in BindPhoneDialog2's hooks. saveUser stores the bound user with a UserInfoDao and closes
 * it. onBound closes this dialog and the stacked bind tip, and may open the certification tip.
 * onDismissed closes this dialog and brings back the previous stacked dialog.
 */
package com.calvira.sdk;

import android.content.Context;

import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.manager.DialogManager;

/**
 * 第三方账号绑定手机号：绑定后关闭绑定提示，渠道要求实名时接着显示实名认证提示
 */
public class ThirdBindPhoneDialog extends BindPhoneDialog2 {

    public ThirdBindPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void saveUser(UserInfo userInfo) {
        UserInfoDao userInfoDao = new UserInfoDao(context);
        userInfoDao.saveUser(userInfo);
        // The DAO is opened for each save and closed right after it.
        userInfoDao.close();
    }

    @Override
    protected void onBound() {
        DialogManager.getInstance().closeThirdBindPhoneDialog();
        // 关闭入栈的绑定手机提示
        DialogManager.getInstance().popAndCloseDialog();
        // Only a user whose flag is "0" gets the certification tip; any other value opens nothing.
        if ("0".equals(SdkConfig.isCertification)) {
            // The tip is forced when either of the two config values is "100".
            boolean isForceCertification = "100".equals(SdkConfig.menuColor) || "100".equals(SdkConfig.menuFont);
            DialogManager.getInstance().showThirdCertificationTipsDialog(context, isForceCertification);
        }
    }

    @Override
    protected void onDismissed() {
        DialogManager.getInstance().closeThirdBindPhoneDialog();
        DialogManager.getInstance().popDialog(context);
    }
}
