/*
 * Dialog that sets a new password for an account given as a phone number or an email. It checks
 * that two entries are valid and match, fills an UpdatePwdRequest and sends it through a
 * RequestDialogTask. onCreateView inflates the layout, injects the views and builds the request
 * and task, so both exist before any click reaches submitUpdate. On success it clears the stored
 * user, closes every dialog and reopens the login dialog with the account filled in. The back icon
 * and the back key both leave through closeDialog.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.update.UpdatePwdRequest;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.CloseableTextWatcher;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.ViewUtil;

/**
 * 根据手机号或邮箱修改账号密码的对话框
 */

public class UpdatePasswordDialog extends BaseDialog2 implements View.OnClickListener {

    @InjectView("iv_back")
    private ImageView backIcon;
    @InjectView("et_password")
    private EditText passwordInput;
    @InjectView("iv_del_password")
    private ImageView clearPasswordIcon;
    @InjectView("iv_show_password")
    private ImageView showPasswordIcon;
    @InjectView("et_re_password")
    private EditText rePasswordInput;
    @InjectView("iv_del_re_password")
    private ImageView clearRePasswordIcon;
    @InjectView("iv_show_re_password")
    private ImageView showRePasswordIcon;
    @InjectView("btn_update_password")
    private Button updateButton;
    @InjectView("tv_version")
    private TextView versionText;

    /**
     * Area code passed to the login dialog that reopens after success; null there becomes "+86".
     */
    private String areaCode;
    /**
     * Created once in initRequest and reused; submitUpdate fills this same object in place before
     * running the task.
     */
    private UpdatePwdRequest updateRequest;
    private RequestDialogTask requestTask;

    /**
     * Show/hide state of each password field, flipped on every tap of that field's eye icon.
     */
    private boolean passwordVisible = false;
    private boolean rePasswordVisible = false;

    private String account;
    /**
     * "1" means account is a phone number and "2" an email; any other value sets neither the phone
     * nor the email field.
     */
    private String loginType = "1";

    public UpdatePasswordDialog(Context context, String account, String areaCode, String loginType) {
        super(context);
        this.account = account;
        this.areaCode = areaCode;
        this.loginType = loginType;
    }

    /**
     * 关闭修改密码对话框
     */
    private void closeDialog() {
        // Shared exit path for the back icon and the back key.
        DialogManager.getInstance().closeUpdatePasswordDialog();
        DialogManager.getInstance().popDialog(context);
    }


    /**
     * 向服务器发送修改账号密码的请求
     */
    private void submitUpdate() {
        String password = passwordInput.getText().toString().trim();
        String rePassword = rePasswordInput.getText().toString().trim();

        // Both entries are validated, but the first field's error wins, so if both are bad only
        // the password's message is shown.
        String pwdError = CheckUtil.checkPasswdVaild(password);
        String repwdError = CheckUtil.checkPasswdVaild(rePassword);

        if (!TextUtils.isEmpty(pwdError)) {
            ToastUtil.showToast(pwdError, context);
            return;
        }

        if (!TextUtils.isEmpty(repwdError)) {
            ToastUtil.showToast(repwdError, context);
            return;
        }

        // Compared after trimming, so spaces around the text never cause a mismatch.
        if (!password.equals(rePassword)) {
            ToastUtil.showToast("两次密码输入不一致", context);
            return;
        }

        UserInfo globalInfo = LoginDispatcher.getUserInfo();
        // With no logged-in user the request goes out without a user number.
        if (globalInfo != null) {
            updateRequest.setUserNo(globalInfo.getUserNo());
        }

        if ("1".equals(loginType)) {
            updateRequest.setPhone(account);
        } else if ("2".equals(loginType)) {
            updateRequest.setBindEmail(account);
        }
        // The same new password fills both the login-password and new-password fields, since this
        // dialog never asks for the old one.
        updateRequest.setLoginPwd(password);
        updateRequest.setNewLoginPwd(password);

        // Sends the request asynchronously; the outcome arrives in the ActionCallBack set up in
        // initRequest.
        requestTask.execute();
    }

    private void initRequest() {
        updateRequest = new UpdatePwdRequest();

        requestTask = new RequestDialogTask(context, updateRequest, "密码重置中...",
                new ActionCallBack() {
                    @Override
                    public void onActionResult(String resultCode, Object obj) {
                        // 修改成功
                        LoginDispatcher.setUserInfo(null);
                        DialogManager.getInstance().closeAllDialog();
                        // 预填账号信息并打开登录对话框
                        UserInfo info = new UserInfo();
                        // The login name is always the raw account, and loginType decides whether
                        // it is also stored as the bound phone or the bound email.
                        info.setLoginName(account);

                        if ("1".equals(loginType)) {
                            info.setBindMobileNo(account);
                        } else if ("2".equals(loginType)) {
                            info.setBindEmail(account);
                        }
                        info.setAreaCode(UpdatePasswordDialog.this.areaCode == null ? "+86" : UpdatePasswordDialog.this.areaCode);
                        DialogManager.getInstance().showNormalUserLoginDialog(context, info, true);
                        // Tells a registered logout listener through onSwitch; if none is
                        // registered, nothing more happens.
                        if (CallBackManager.getInstance().getLogoutAccountCallBack() != null) {
                            CallBackManager.getInstance().getLogoutAccountCallBack().onSwitch();
                        }
                    }
                });
    }

    private void initViews() {
        // Fills the fields marked with InjectView from rootView; every use of those fields below
        // depends on this running first.
        ResourceHelper.getInstance(context).injectViews(rootView, this);

        versionText.setText(XJGame.getSDKVersion());

        // 不能输入空格
        CheckUtil.inputFilterSpace(passwordInput, rePasswordInput);

        // 恢复焦点
        ViewUtil.setFocusable(passwordInput, rePasswordInput);
        // Starts with the cursor in the first password field.
        passwordInput.requestFocus();

        // 输入框监听
        passwordInput.addTextChangedListener(new CloseableTextWatcher(clearPasswordIcon));
        rePasswordInput.addTextChangedListener(new CloseableTextWatcher(clearRePasswordIcon));
    }

    @Override
    public void bindListeners() {
        backIcon.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        showPasswordIcon.setOnClickListener(this);
        clearRePasswordIcon.setOnClickListener(this);
        showRePasswordIcon.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        backIcon.setOnClickListener(null);
        clearPasswordIcon.setOnClickListener(null);
        showPasswordIcon.setOnClickListener(null);
        clearRePasswordIcon.setOnClickListener(null);
        showRePasswordIcon.setOnClickListener(null);
        updateButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so each injected view needs its own distinct id.
        if (v.getId() == backIcon.getId()) {
            closeDialog();
        } else if (v.getId() == clearPasswordIcon.getId()) {
            ViewUtil.clearInput(passwordInput);
        } else if (v.getId() == showPasswordIcon.getId()) {
            // The flag is flipped first so that ViewUtil applies the new state to both the field
            // and its icon.
            passwordVisible = !passwordVisible;
            ViewUtil.isShowPassword(context, passwordInput, passwordVisible, showPasswordIcon);
        } else if (v.getId() == clearRePasswordIcon.getId()) {
            ViewUtil.clearInput(rePasswordInput);
        } else if (v.getId() == showRePasswordIcon.getId()) {
            rePasswordVisible = !rePasswordVisible;
            ViewUtil.isShowPassword(context, rePasswordInput, rePasswordVisible, showRePasswordIcon);
        } else if (v.getId() == updateButton.getId()) {
            submitUpdate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_update_password");
        initViews();
        initRequest();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any password request still in progress when the dialog is destroyed.
        requestTask.cancel();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key leaves through the same path as the back icon and is consumed; other keys
        // get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialog();
            return true;
        }
        return false;
    }
}
