/*
 * Binds a phone to the logged-in account in three steps: a code is sent and its number remembered
 * in savedPhone, submit validates the form and has the code checked, and onBindSuccess then sends
 * a BindPhoneRequest with the user number and area code. On a "100" answer the phone and area code
 * are written into the current UserInfo, saved through UserInfoDao2, and the dialog closes back to
 * the previous one. Any other answer shows the server's message.
 */
package com.calvira.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.update.BindPhoneRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.CheckUtil;

/**
 * 已登录用户绑定手机号：验证码校验通过后向服务器绑定，并记录到本地用户信息
 */
public class BindPhoneDialog2 extends BaseDialog {

    private BindPhoneRequest bindPhoneRequest;
    private BindPhoneTask bindPhoneTask;

    public BindPhoneDialog2(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        return ResourceHelper.getInstance(context).inflateLayout("dialog_bind_phone");
    }

    @Override
    protected void savePhoneNumber(String phoneNumber, Object message) {
        savedPhone = phoneNumber;
    }

    @Override
    protected void submit() {
        // Checks run in order: agreement, phone format, same number the code went to (skipped
        // while savedPhone is null), code format; the first failure shows its message and nothing
        // is sent.
        if (!agreementCheckBox.isChecked()) {
            showMessage("请勾选《用户协议》！");
            return;
        }
        phone = phoneInput.getText().toString().trim();
        if (!phone.startsWith("1") || phone.length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        }
        // 只能绑定收到验证码的手机号
        if (savedPhone != null && !savedPhone.equals(phone)) {
            showMessage("手机号或验证码验证错误");
            return;
        }
        String code = codeInput.getText().toString().trim();
        String checkMsg = CheckUtil.checkCodeVaild(code);
        if (!TextUtils.isEmpty(checkMsg)) {
            showMessage(checkMsg);
            return;
        }
        String area = areaCodeInput.getText().toString();
        // Kept in the field because onBindSuccess runs later and sends it; e.g. "+852" gives
        // "852", an empty view "86".
        areaCode = TextUtils.isEmpty(area) ? "86" : area.substring(1);
        bindRequest.setPhone(phone);
        bindRequest.setKeyCode("");
        bindRequest.setCode(code);
        controller.execute();
    }

    /**
     * 验证码正确：向服务器绑定手机号
     */
    @Override
    protected void onBindSuccess(String phoneNumber, Object message) {
        final UserInfo userInfo = LoginDispatcher.getUserInfo();
        // Without a logged-in user there is no user number to bind to, so nothing is sent.
        if (userInfo == null) {
            showMessage("请先登录");
            return;
        }
        bindPhoneRequest = new BindPhoneRequest();
        bindPhoneRequest.setPhone(phone);
        bindPhoneRequest.setUnbind("1");
        bindPhoneRequest.setUserNo(userInfo.getUserNo());
        bindPhoneRequest.setAreaCode(areaCode);
        bindPhoneTask = new BindPhoneTask(context, bindPhoneRequest, "绑定中...", new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                hideLoading();
                if ("100".equals(status)) {
                    // The local record changes only after the server confirms the bind.
                    userInfo.setBindMobileNo(phone);
                    userInfo.setAreaCode(areaCode);
                    saveUser(userInfo);
                    showMessage("绑定成功");
                    onBound();
                } else if (obj instanceof String) {
                    showMessage((String) obj);
                }
            }
        });
        bindPhoneTask.execute();
    }

    /** 保存绑定了手机号的用户 */
    protected void saveUser(UserInfo userInfo) {
        // The DAO is opened for this one save and closed straight after.
        UserInfoDao2 userInfoDao = new UserInfoDao2(context);
        userInfoDao.saveUser(userInfo);
        userInfoDao.close();
    }

    /** 绑定完成后关闭 */
    protected void onBound() {
        DialogManager.getInstance().closeBindPhoneDialog();
        DialogManager.getInstance().popDialog(context);
    }

    @Override
    protected void onDismissed() {
        DialogManager.getInstance().closeBindPhoneDialog();
        DialogManager.getInstance().popDialog(context);
    }
}
