/*
 * Shared logic for the phone-binding dialogs: the subclass supplies the layout and four hooks, and
 * this class injects views, pre-fills the phone and builds two reusable tasks once per created
 * view. The get-code path validates the phone, fills a VerifyCodeRequest and runs VerifyCodeTask,
 * which is given the get-code view; the check path is started by the subclass through bindRequest
 * and controller. Both callbacks hide the loading dialog and treat only "100" as success. The
 * phone field holds the last number a code was requested for or submitted.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.http.request.ValidVerifyCodeRequest;
import com.calvira.sdk.http.request.VerifyCodeRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.ViewUtil;
import com.calvira.sdk.widget.TimeTextView;

/**
 * Base of the bind-phone dialogs: phone, area code and verify code inputs with an agreement box.
 * "Get code" sends a code to the phone (savePhoneNumber follows once it is sent); the subclass's
 * submit() fills bindRequest and starts controller, which checks the code (onBindSuccess follows);
 * back and the back key call onDismissed.
 */
public abstract class BaseDialog extends BaseDialog2 implements View.OnClickListener {

    protected String phone;
    protected String savedPhone;
    protected String areaCode;

    @InjectView("iv_back")
    private ImageView backIcon;
    @InjectView("et_phone")
    protected EditText phoneInput;
    @InjectView("tv_area_code")
    protected TextView areaCodeInput;
    @InjectView("et_code")
    protected EditText codeInput;
    @InjectView("ttv_get_code")
    private TimeTextView getCodeView;
    @InjectView("cb_select_agreement")
    protected CheckBox agreementCheckBox;
    @InjectView("tv_user_agreement")
    private TextView userAgreementView;
    @InjectView("btn_confirm")
    private Button confirmButton;

    protected ValidVerifyCodeRequest bindRequest;
    protected VerifyCodeCheckTask controller;
    private VerifyCodeRequest verifyCodeRequest;
    private VerifyCodeTask getCodeTask;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
    }

    public abstract View createView();

    protected abstract void submit();

    protected abstract void savePhoneNumber(String phoneNumber, Object message);

    protected abstract void onBindSuccess(String phoneNumber, Object message);

    protected abstract void onDismissed();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView();
        // The fields to fill are declared here as well as in the subclass, hence the variant that
        // also walks superclasses.
        ResourceHelper.getInstance(context).injectViewsWithSuper(rootView, this);
        if (phone != null) {
            phoneInput.setText(phone);
        }
        ViewUtil.configVerifyCodeBtn(context, getCodeView);
        initTasks();
        return rootView;
    }

    private void initTasks() {
        verifyCodeRequest = new VerifyCodeRequest();
        // Passes the phone field set by requestVerifyCode, not the text now in the input, so
        // savePhoneNumber gets the number the code was actually sent to.
        getCodeTask = new VerifyCodeTask(context, verifyCodeRequest, "验证码获取中...", getCodeView, new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                hideLoading();
                if ("100".equals(status)) {
                    savePhoneNumber(phone, obj);
                }
            }
        });
        bindRequest = new ValidVerifyCodeRequest();
        controller = new VerifyCodeCheckTask(context, bindRequest, "验证码检验中...", new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                hideLoading();
                if ("100".equals(status)) {
                    // phone is whatever the subclass's submit last set, normally the number just
                    // checked.
                    onBindSuccess(phone, obj);
                } else if (obj instanceof String) {
                    showMessage((String) obj);
                }
            }
        });
    }

    /** Sends a verify code to the phone typed in, with the area code shown ("+86" sends "86"). */
    private void requestVerifyCode() {
        // Only 11-digit numbers starting with 1 pass, e.g. "13800000000"; "1380000000" (10 digits)
        // or "+8613800000000" is rejected before any request, though phone is already overwritten.
        phone = phoneInput.getText().toString().trim();
        if (!phone.startsWith("1") || phone.length() != 11) {
            showMessage("请输入正确的手机号");
            return;
        }
        String area = areaCodeInput.getText().toString();
        verifyCodeRequest.setPhone(phone);
        // An empty area code view falls back to "86".
        verifyCodeRequest.setAreaCode(area.isEmpty() ? "86" : area.substring(1));
        verifyCodeRequest.setTypeId(2);
        // Any smsCodeStatus other than "100", null included, is sent as "101".
        verifyCodeRequest.setSmsCodeStatus("100".equals(SdkConfig.smsCodeStatus) ? "100" : "101");
        getCodeTask.execute();
    }

    @Override
    public void bindListeners() {
        backIcon.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        backIcon.setOnClickListener(null);
        getCodeView.setOnClickListener(null);
        userAgreementView.setOnClickListener(null);
        confirmButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == backIcon.getId()) {
            onDismissed();
        } else if (id == getCodeView.getId()) {
            requestVerifyCode();
        } else if (id == userAgreementView.getId()) {
            // Pushed first so that closing the agreement dialog can return to this one through
            // DialogManager.
            DialogManager.getInstance().pushDialog(context, this);
            DialogManager.getInstance().showUserAgreementDialog(context);
        } else if (id == confirmButton.getId()) {
            submit();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts on release only, because BaseDialog2 forwards only key-up events; returning true
        // stops the system cancelling the dialog and leaves dismissal to onDismissed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onDismissed();
            return true;
        }
        return false;
    }
}
