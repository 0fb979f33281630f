/*
 * Dialog that binds a phone number to a visitor account. submit checks the agreement box, an
 * 11-digit number starting with "1", any saved number, the verification code and the area code,
 * then fills bindRequest and runs controller. On success it swaps to the account upgrade dialog
 * with the submitted phone and area code. On dismissal it reopens the dialog returned by
 * popDialog, or the visitor login center when there is none.
 */
package com.calvira.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.CheckUtil;

public class BindPhoneDialog extends BaseDialog {

    @Override
    protected void savePhoneNumber(String phoneNumber, Object message) {
        // Keeps the dialog's current phone field as savedPhone so a later submit can reject a
        // different number; the two parameters are not read here.
        savedPhone = phone;
    }

    @Override
    protected void onBindSuccess(String phoneNumber, Object message) {
        DialogManager.getInstance().closeVisitorBindPhoneDialog();
        DialogManager.getInstance().showAccountUpgradeDialog(context, phone, areaCode);
    }

    @Override
    protected void onDismissed() {
        DialogManager.getInstance().closeVisitorBindPhoneDialog();
        // popDialog returning null means no earlier dialog is waiting, so the visitor login center
        // is shown to leave the user somewhere to go.
        if (DialogManager.getInstance().popDialog(context) == null) {
            DialogManager.getInstance().showVisitorLoginCenterDialog(context);
        }
    }

    @Override
    protected void submit() {
        if (!agreementCheckBox.isChecked()) {
            showMessage("请勾选《用户协议》！");
        } else {
            phone = phoneInput.getText().toString().trim();
            if (phone.startsWith("1") && phone.length() == 11) {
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
                String areaCode = areaCodeInput.getText().toString();
                // A non-empty area code loses its first character, e.g. "+852" becomes "852"; an
                // empty field falls back to "86". onBindSuccess passes this value on to the
                // upgrade dialog.
                this.areaCode = TextUtils.isEmpty(areaCode) ? "86" : areaCode.substring(1);
                bindRequest.setPhone(phone);
                bindRequest.setKeyCode("");
                bindRequest.setCode(code);
                this.controller.execute();
            } else {
                showMessage("请输入正确的手机号");
            }
        }
    }

    public BindPhoneDialog(Context context) {
        super(context);
    }

    public BindPhoneDialog(Context context, String phone) {
        super(context, phone);
    }

    @Override
    public View createView() {
        return ResourceHelper.getInstance(context).inflateLayout("dialog_bind_phone");
    }
}
