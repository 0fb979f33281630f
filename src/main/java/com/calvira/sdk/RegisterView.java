/*
 * A registration dialog for an account that is either a phone number (accountType "1") or an email
 * (accountType "2"), with an area code supplied by the caller. The register button starts a chain
 * of three requests. submitLogin validates the form and asks CheckRegisterTask whether
 * registration is allowed. On status "100", validateCode checks the entered code through
 * VerifyCodeCheckTask, and on its "100", submitRegister validates again and starts
 * RegisterControl. Each request object and its task are built once per onCreateView, and the
 * request fields are filled just before each execute.
 */
package com.calvira.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.calvira.sdk.http.request.login.CheckRegisterLimitRequest;
import com.calvira.sdk.http.request.login.RegisterRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LocalBroadcastHelper;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.CloseableTextWatcher;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.ViewUtil;
import com.calvira.sdk.widget.TimeTextView;

/**
 * 注册页面
 */
public class RegisterView extends BaseDialog2 implements View.OnClickListener {

    /**
     * Holds the phone number or email address shown in phoneText. It is sent both as the bound
     * contact and as the login name.
     */
    private String account;
    private String areaCode;
    /**
     * "1" means phone and "2" means email; any other value leaves the contact fields unset in
     * every request below.
     */
    private String accountType;

    /**
     * 密码是否可见
     */
    private boolean passwordVisible = false;

    /**
     * 再次输入的密码是否可见
     */
    private boolean rePasswordVisible = false;

    /**
     * These fields are filled by ResourceHelper.injectViews in initViews, using names from the
     * "dialog_register" layout, so they are null until onCreateView has run.
     */
    @InjectView("iv_back")
    private ImageView backIcon;

    @InjectView("tv_phone")
    private TextView phoneText;

    @InjectView("et_password")
    private EditText passwordEdit;

    @InjectView("iv_del_password")
    private ImageView clearPasswordIcon;

    @InjectView("iv_show_password")
    private ImageView showPasswordIcon;

    @InjectView("et_re_password")
    private EditText rePasswordEdit;

    @InjectView("iv_del_re_password")
    private ImageView clearRePasswordIcon;

    @InjectView("iv_show_re_password")
    private ImageView showRePasswordIcon;

    @InjectView("et_code")
    private EditText codeEdit;

    @InjectView("ttv_get_code")
    private TimeTextView getCodeView;

    @InjectView("cb_select_agreement")
    private CheckBox agreementCheck;

    @InjectView("tv_user_agreement")
    private TextView userAgreementView;

    @InjectView("tv_privacy_policy")
    private TextView privacyPolicyView;

    @InjectView("btn_register")
    private Button registerButton;

    /**
     * "100" asks for a text-message code and "101" for voice. The value is chosen in initViews and
     * sent with every code request.
     */
    private String smsCodeStatus;

    /**
     * Each request object is handed to its task's constructor, and the view then changes that same
     * object before every execute call.
     */
    private VerifyCodeRequest verifyCodeRequest;
    private VerifyCodeTask getCodeTask;
    private ValidVerifyCodeRequest validVerifyCodeRequest;
    private VerifyCodeCheckTask checkCodeTask;
    private CheckRegisterLimitRequest checkRegisterLimitRequest;
    private CheckRegisterTask checkRegisterTask;
    private RegisterRequest registerRequest;
    private RegisterControl registerTask;

    private LocalBroadcastHelper broadcastManager;

    private CloseableTextWatcher passwordWatcher;
    private CloseableTextWatcher rePasswordWatcher;

    /**
     * Turns the register button back on when an "isRegister" local broadcast arrives, undoing the
     * disable in submitRegister.
     */
    private BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registerButton.setEnabled(true);
        }
    };

    public RegisterView(Context context, String account, String areaCode, String accountType) {
        super(context);
        this.account = account;
        this.areaCode = areaCode;
        this.accountType = accountType;
    }

    /**
     * Every listener added here is removed again in unbindListeners. Each text watcher is given
     * the clear icon of the field it watches.
     */
    @Override
    public void bindListeners() {
        super.bindListeners();
        backIcon.setOnClickListener(this);
        showPasswordIcon.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        showRePasswordIcon.setOnClickListener(this);
        clearRePasswordIcon.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        passwordWatcher = new CloseableTextWatcher(clearPasswordIcon);
        rePasswordWatcher = new CloseableTextWatcher(clearRePasswordIcon);
        passwordEdit.addTextChangedListener(passwordWatcher);
        rePasswordEdit.addTextChangedListener(rePasswordWatcher);
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        // broadcastManager is assigned only in initRequests, so unbinding relies on onCreateView
        // having run first.
        broadcastManager.unregisterReceiver(registerReceiver);
        backIcon.setOnClickListener(null);
        showPasswordIcon.setOnClickListener(null);
        clearPasswordIcon.setOnClickListener(null);
        showRePasswordIcon.setOnClickListener(null);
        clearRePasswordIcon.setOnClickListener(null);
        getCodeView.setOnClickListener(null);
        userAgreementView.setOnClickListener(null);
        privacyPolicyView.setOnClickListener(null);
        registerButton.setOnClickListener(null);

        passwordEdit.removeTextChangedListener(passwordWatcher);
        rePasswordEdit.removeTextChangedListener(rePasswordWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views must be injected before initRequests, because getCodeTask is
        // constructed around getCodeView.
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_register");
        initViews();
        initRequests();
        return rootView;
    }

    /**
     * Closes this dialog and reopens the previously pushed dialog. If popDialog returns null,
     * meaning nothing was pushed, the home dialog is shown instead.
     */
    private void returnToHome() {
        DialogManager.getInstance().closeRegisterDialog();

        if (DialogManager.getInstance().popDialog(context) == null) {
            DialogManager.getInstance().showHomeDialog(context);
        }
    }

    /**
     * Only the contact field depends on the account type. Type id 2, the SMS or voice status and
     * the area code are sent for both phone and email.
     */
    private void requestVerifyCode() {
        // 请求验证码
        if ("1".equals(accountType)) {
            verifyCodeRequest.setPhone(account);
        } else if ("2".equals(accountType)) {
            verifyCodeRequest.setBindEmail(account);
        }

        verifyCodeRequest.setTypeId(2);
        verifyCodeRequest.setSmsCodeStatus(smsCodeStatus);
        verifyCodeRequest.setAreaCode(areaCode);

        getCodeTask.execute();
    }

    /**
     * This is the last step of the chain and is reached only from checkCodeTask's "100" result.
     * The fields are read and checked again here rather than carried over from submitLogin, so the
     * values sent are the ones on screen now.
     */
    private void submitRegister() {
        String code = codeEdit.getText().toString().trim();
        String message = CheckUtil.checkCodeVaild(code);
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
            return;
        }

        String password = passwordEdit.getText().toString().trim();
        String rePassword = rePasswordEdit.getText().toString().trim();
        String msgPassword = CheckUtil.checkPasswdVaild(password);
        String msgRePassword = CheckUtil.checkPasswdVaild(rePassword);

        if (!TextUtils.isEmpty(msgPassword)) {
            showMessage(msgPassword);
            return;

        } else if (!TextUtils.isEmpty(msgRePassword)) {
            showMessage(msgRePassword);
            return;

        } else if (!password.equals(rePassword)) {
            showMessage("两次密码输入不一致");
            return;
        }

        // Phone registrations send type id 2 with the mobile number, and email registrations send
        // 10 with the address.
        if ("1".equals(accountType)) {
            registerRequest.setTypeId(2);
            registerRequest.setBindMobileNo(account);

        } else if ("2".equals(accountType)) {
            registerRequest.setTypeId(10);//10绑定邮箱
            registerRequest.setBindEmail(account);
        }

        registerRequest.setLoginPwd(password);
        registerRequest.setLoginName(account);//账号(手机/邮箱)
        registerRequest.setYwPwd(password);
        registerRequest.setAreaCode(areaCode);

        // Any existing session is cleared before the register request starts.
        LoginDispatcher.clearSession();

        registerTask.start();
        // Disabled so a second press cannot submit again; only the "isRegister" broadcast turns it
        // back on.
        registerButton.setEnabled(false);
    }

    private void initRequests() {
        broadcastManager = LocalBroadcastHelper.getInstance(context);
        // Registered on every onCreateView and unregistered when the view is destroyed.
        broadcastManager.registerReceiver(registerReceiver, new IntentFilter("isRegister"));

        checkRegisterLimitRequest = new CheckRegisterLimitRequest();
        // Status "100" means registration is allowed and moves on to code validation. Otherwise a
        // String payload is shown as the error and the loading indicator is hidden; a non-String
        // payload shows nothing.
        checkRegisterTask = new CheckRegisterTask(context, checkRegisterLimitRequest, "注册中...", new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                if ("100".equals(status)) {
                    validateCode();

                } else if (obj instanceof String) {
                    showMessage((String) obj);
                    hideLoading();
                }
            }
        });

        registerRequest = new RegisterRequest();
        // "101" closes the dialog and "201" shows a String message; every other status is ignored
        // here.
        registerTask = new RegisterControl(context, registerRequest, "注册中...", new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                if ("101".equals(status)) {
                    DialogManager.getInstance().closeRegisterDialog();

                } else if ("201".equals(status)) {
                    if (obj instanceof String) {
                        showMessage((String) obj);
                    }
                }
            }
        });

        verifyCodeRequest = new VerifyCodeRequest();
        // getCodeView is passed to the task, and the loading indicator is hidden whatever status
        // comes back.
        getCodeTask = new VerifyCodeTask(context, verifyCodeRequest, "验证码获取中...", getCodeView, new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                hideLoading();
            }
        });

        validVerifyCodeRequest = new ValidVerifyCodeRequest();
        // On "100" the flow continues straight into submitRegister, so all three requests can
        // follow from one press of the register button.
        checkCodeTask = new VerifyCodeCheckTask(context, validVerifyCodeRequest, "验证码检验中...", new ActionCallBack() {
            @Override
            public void onActionResult(String status, Object obj) {
                if ("100".equals(status)) {
                    submitRegister();

                } else if (obj instanceof String) {
                    showMessage((String) obj);
                    hideLoading();
                }
            }
        });
    }

    private void initViews() {
        ResourceHelper.getInstance(context).injectViews(rootView, this);

        if (!TextUtils.isEmpty(account)) {
            phoneText.setText(account);
        }

        ViewUtil.setFocusable(rePasswordEdit, rePasswordEdit, codeEdit);
        passwordEdit.requestFocus();

        ViewUtil.configVerifyCodeBtn(context, getCodeView);
        // The text-message code is used only when SdkConfig.smsCodeStatus equals "100". Any other
        // value, null included, labels the button for voice and sends "101".
        if ("100".equals(SdkConfig.smsCodeStatus)) {
            getCodeView.setText("获取验证码");
            smsCodeStatus = "100";
        } else {
            getCodeView.setText("语音验证");
            smsCodeStatus = "101";
        }
    }

    /**
     * This is the first step of registration and requires the agreement box to be checked. A phone
     * account's code goes through CheckUtil.checkCodeVaild, while an email account's code only has
     * to be non-empty. For any other account type the message stays empty and the code is not
     * checked.
     */
    public void submitLogin() {

        if (!agreementCheck.isChecked()) {
            showMessage("请勾选《用户协议和隐私协议》即可进入游戏");
            return;
        }

        String code = codeEdit.getText().toString().trim();
        String message = "";
        if("1".equals(accountType)){
            message = CheckUtil.checkCodeVaild(code);
        }else if("2".equals(accountType)){
            if(TextUtils.isEmpty(code)){
                message = "请输入验证码";
            }
        }
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
            return;
        }

        String password = passwordEdit.getText().toString().trim();
        String rePassword = rePasswordEdit.getText().toString().trim();
        String msgPassword = CheckUtil.checkPasswdVaild(password);
        String msgRePassword = CheckUtil.checkPasswdVaild(rePassword);

        if (!TextUtils.isEmpty(msgPassword)) {
            showMessage(msgPassword);
            return;

        } else if (!TextUtils.isEmpty(msgRePassword)) {
            showMessage(msgRePassword);
            return;

        } else if (!password.equals(rePassword)) {
            showMessage("两次密码输入不一致");
            return;
        }

        if ("1".equals(accountType)) {
            checkRegisterLimitRequest.setBindMobileNo(account);

        } else if ("2".equals(accountType)) {
            checkRegisterLimitRequest.setBindEmail(account);
        }

        // Unlike submitRegister, the limit check always sends type id 2, even for an email
        // account.
        checkRegisterLimitRequest.setTypeId(2);
        checkRegisterLimitRequest.setLoginPwd(password);
        checkRegisterLimitRequest.setLoginName(account);
        checkRegisterLimitRequest.setYwPwd(password);
        checkRegisterLimitRequest.setAreaCode(areaCode);

        checkRegisterTask.execute();
    }

    /**
     * 校验验证码
     */
    public void validateCode() {
        // Reached from checkRegisterTask on status "100". It reads the code again from the field
        // and sends it, with the account, to checkCodeTask.
        String code = codeEdit.getText().toString().trim();

        if ("1".equals(accountType)) {
            validVerifyCodeRequest.setPhone(account);

        } else if ("2".equals(accountType)) {
            validVerifyCodeRequest.setBindEmail(account);
        }
        validVerifyCodeRequest.setKeyCode("");
        validVerifyCodeRequest.setCode(code);
        checkCodeTask.execute();
    }

    private void showUserAgreement() {
        // This dialog is pushed onto DialogManager's stack before the agreement dialog opens,
        // which is the same stack that returnToHome pops from.
        DialogManager.getInstance().pushDialog(context, this);
        DialogManager.getInstance().showUserAgreementDialog(context);
    }

    private void showPrivacyPolicy() {
        DialogManager.getInstance().pushDialog(context, this);
        DialogManager.getInstance().showPrivacyPolicyDialog(context);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Some branches compare id and others compare v.getId(), which
        // returns the same value.
        int id = v.getId();
        if (id == backIcon.getId()) {
            returnToHome();

        } else if (v.getId() == showPasswordIcon.getId()) {
            passwordVisible = !passwordVisible;
            ViewUtil.isShowPassword(context, passwordEdit, passwordVisible, showPasswordIcon);

        } else if (id == clearPasswordIcon.getId()) {
            ViewUtil.clearInput(passwordEdit);

        } else if (v.getId() == showRePasswordIcon.getId()) {
            rePasswordVisible = !rePasswordVisible;
            ViewUtil.isShowPassword(context, rePasswordEdit, rePasswordVisible, showRePasswordIcon);

        } else if (id == clearRePasswordIcon.getId()) {
            ViewUtil.clearInput(rePasswordEdit);

        } else if (v.getId() == getCodeView.getId()) {
            requestVerifyCode();

        }  else if (v.getId() == userAgreementView.getId()) {
            showUserAgreement();

        } else if (v.getId() == privacyPolicyView.getId()) {
            showPrivacyPolicy();

        } else if (id == registerButton.getId()) {  //注册

            // The two passwords are compared here and again in submitLogin. A mismatch caught here
            // shows a toast rather than the dialog's showMessage.
            String pwd1 = passwordEdit.getText().toString().trim();
            String pwd2 = rePasswordEdit.getText().toString().trim();
            if (pwd1.equals(pwd2)){
                submitLogin();
            } else {
                ToastUtil.showToast("两次密码输入不一致",context);
            }


        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key acts like the back icon and consumes the event, while other keys pass
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToHome();
            return true;
        }
        return false;
    }
}
