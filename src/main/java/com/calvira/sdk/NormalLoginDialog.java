/*
 * Account-and-password login dialog, with a dropdown of saved accounts, an agreement checkbox and
 * links to password recovery, customer service and the policy pages. Saved accounts are loaded
 * from UserInfoDao2 and fill the fields, with the bound phone first, then the bound email, then
 * the login name. A login is validated, this dialog is pushed onto DialogManager's stack, and then
 * either an activation code check runs first or the login loading dialog is shown directly. A
 * successful login pops and closes the stack; a failed one pops back. Three constructors choose
 * the mode: plain, a fixed prefilled account, or area-code login.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvira.sdk.activity.CustomServiceActivity;
import com.calvira.sdk.adapter.UserInfoAdapter;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.http.request.GameActivationCodeRequest;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.CloseableTextWatcher;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.ScreenUtil;
import com.calvira.sdk.util.common.SoftHideKeyBoardUtil;
import com.calvira.sdk.util.common.ViewUtil;

import java.util.ArrayList;

public class NormalLoginDialog extends BaseDialog2 implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Comes from the pop_options layout inflated in initViews; the popup window shows it.
     */
    private ListView accountListView;
    private ArrayList<UserInfo> savedAccounts;
    /**
     * The account last chosen or prefilled. The delete listener resets it to an empty UserInfo
     * when that account is removed from the list.
     */
    private UserInfo currentUser;
    private UserInfoAdapter accountAdapter;
    private PopupWindow accountPopup;
    private View popupView;
    private GameActivationCodeRequest activationCodeRequest;
    private ActivationCodeTask activationCodeTask;
    private boolean showPassword = false;
    private CloseableTextWatcher accountWatcher;
    private CloseableTextWatcher passwordWatcher;
    /**
     * False only through the prefilled-user constructor. It locks the account field, hides the
     * selector and sends login through the typeId "1" path.
     */
    private boolean accountEditable = true;
    private String areaCode = "";
    /**
     * Set only by the login callbacks when the result object is a String. It starts empty, so the
     * "201" check in loadSavedAccounts only has an effect when onCreateView runs again on this
     * same instance.
     */
    private String loginResultCode = "";
    /**
     * True only through the area-code constructor; it is required before the activation code check
     * can run.
     */
    private boolean areaCodeLogin = false;

    @ViewInject("ll_account")
    private LinearLayout llAccount;

    @ViewInject("et_account")
    private EditText etAccount;

    @ViewInject("iv_del_account")
    private ImageView ivDelAccount;

    @ViewInject("iv_select")
    private ImageView ivSelect;

    @ViewInject("et_password")
    private EditText etPassword;

    @ViewInject("iv_del_password")
    private ImageView ivDelPassword;

    @ViewInject("iv_show_password")
    private ImageView ivShowPassword;

    @ViewInject("btn_login")
    private Button btnLogin;

    /**
     * Shown in place of btnLogin while the agreement is unchecked. Clicking it only repeats the
     * agreement toast.
     */
    @ViewInject("btn_login1")
    private Button btnLogin1;

    @ViewInject("tv_find_password")
    private TextView tvFindPassword;

    @ViewInject("tv_contact_customer")
    private TextView tvContactCustomer;

    @ViewInject("iv_back")
    private ImageView ivBack;

    @ViewInject("cb_select_agreement")
    private CheckBox cbSelectAgreement;

    @ViewInject("tv_user_agreement")
    private TextView tvUserAgreement;

    @ViewInject("tv_privacy_policy")
    private TextView tvPrivacyPolicy;

    @ViewInject("tv_version")
    private TextView tvVersion;

    /**
     * If popDialog returns null, there is no earlier dialog to return to, so the home dialog is
     * shown.
     */
    private void closeToHome() {
        DialogManager.getInstance().closeNormalUserLoginDialog();

        if (DialogManager.getInstance().popDialog(this.activity) == null) {
            DialogManager.getInstance().showHomeDialog(this.activity);
        }
    }

    private void closeAccountPopup() {
        if (this.accountPopup != null) {
            this.accountPopup.dismiss();
        }
    }

    /**
     * The account is checked before the password and only the first error is shown. Neither value
     * is trimmed here. The dialog is pushed before any request so the login callbacks can pop or
     * close it.
     */
    private void login() {
        String str1 = this.etAccount.getText().toString();
        String str2 = CheckUtil.checkAccountVaild(str1);

        if (!TextUtils.isEmpty(str2)) {
            showToast(str2);
            return;
        }

        String str3 = this.etPassword.getText().toString();
        String str4 = CheckUtil.checkPasswdVaild(str3);

        if (!TextUtils.isEmpty(str4)) {
            showToast(str4);
            return;
        }

        SoftHideKeyBoardUtil.closeKeyboard(this.activity);
        UserInfo localUserInfo = new UserInfo();
        localUserInfo.setLoginName(str1);
        localUserInfo.setLoginPwd(str3);
        localUserInfo.setVisitor("101");
        // Reset to 1 on every attempt; an email account raises it to 5 on either path.
        SdkConfig.listColumns = 1;
        DialogManager.getInstance().pushDialog(this.activity, this);

        // An editable account goes through loginWithInfo, optionally after the activation check. A
        // fixed account is sent here with typeId "1", or "10" for an email.
        if (this.accountEditable) {
            // The activation check runs only when its global status is "100" and the dialog was
            // opened in area-code mode; ActivationCodeCallback then continues the login.
            if ("100".equals(SdkConfig.gameActivationCodeStatus) && this.areaCodeLogin) {
                // The activation code has to be checked before logging in
                this.activationCodeRequest = new GameActivationCodeRequest();
                this.activationCodeRequest.setCheckType("100");
                this.activationCodeRequest.setLoginName(str1);
                this.activationCodeRequest.setGamePid(SdkConfig.gameNotice);
                this.activationCodeTask = new ActivationCodeTask(this.activity, this.activationCodeRequest, "加载中...", new ActivationCodeCallback(this, str1, localUserInfo));
                this.activationCodeTask.execute();
                return;
            }

            loginWithInfo(str1, localUserInfo);
            return;
        }

        localUserInfo.setTypeId("1");

        if (CheckUtil.checkEmailValid(str1)) {
            localUserInfo.setTypeId("10");
            SdkConfig.listColumns = 5;
        }

        LogUtil.getInstance().d("typeId :" + localUserInfo.getTypeId());

        DialogManager.getInstance().showLoginLoadingDialog(this.activity, localUserInfo, new ActionCallBack() {
            public void onActionResult(String paramString, Object paramObject) {
                // Only a String result updates loginResultCode; the branch below still uses the
                // code in every case.
                if ((paramObject instanceof String)) {
                    loginResultCode = paramString;
                }

                if ("100".equals(paramString)) {
                    DialogManager.getInstance().popAndCloseDialog();
                    // On success, an oversea IP status of "100" ends here without certification
                    // tips. Otherwise the tips appear only when isCertification is "0".
                    if ("100".equals(SdkConfig.overseaIpStatus)) {
                        return;
                    }

                    if ("0".equals(SdkConfig.isCertification)) {
                        boolean bool = "100".equals(SdkConfig.loginCertificationStatus);
                        DialogManager.getInstance().showCertificationTipsDialog(activity, bool);
                    }
                } else {
                    // On any code other than "100", only the top of the stack is popped, not
                    // closed.
                    DialogManager.getInstance().popDialog(activity);
                }
            }
        });
    }

    private void openCustomService() {
        this.activity.startActivity(new Intent(this.activity, CustomServiceActivity.class));
    }

    /**
     * Must run after loadSavedAccounts, which creates accountAdapter. If the deleted entry equals
     * the current user and has the same login name, both fields reset. The popup closes when no
     * accounts are left.
     */
    private void setAccountListener() {
        this.accountAdapter.setDeleteListener(new UserInfoAdapter.OnUserDeleteListener() {
            public void onUserDeleted(UserInfo paramUserInfo) {
                if ((paramUserInfo != null) && (paramUserInfo.equals(currentUser))) {
                    String str1 = currentUser.getLoginName();
                    String str2 = paramUserInfo.getLoginName();

                    if ((str1 == null) || (!str1.equals(str2))) {
                        return;
                    }

                    NormalLoginDialog.this.currentUser = new UserInfo();
                    NormalLoginDialog.this.etAccount.setText("");
                    if (NormalLoginDialog.this.accountAdapter.getCount() == 0)
                        NormalLoginDialog.this.closeAccountPopup();
                }
            }
        });
    }

    /**
     * Must run after initViews, because it fills views and accountListView that initViews sets up.
     */
    private void loadSavedAccounts() {
        UserInfoDao2 localUserInfoDao2 = new UserInfoDao2(this.activity);
        this.savedAccounts = localUserInfoDao2.queryUserList();
        localUserInfoDao2.close();

        if (this.accountEditable) {
            // Editable mode takes the first stored account as currentUser, and fills the fields
            // only when CheckUtil.checkUserInfo returns false for it.
            if ((this.savedAccounts.size() != 0) && (!CheckUtil.checkUserInfo(this.currentUser = this.savedAccounts.get(0)))) {
                if (!CheckUtil.checkNull(this.currentUser.getBindMobileNo())) {
                    this.etAccount.setText(this.currentUser.getBindMobileNo());
                } else if (!CheckUtil.checkNull(this.currentUser.getBindEmail())) {
                    this.etAccount.setText(this.currentUser.getBindEmail());
                } else {
                    this.etAccount.setText(this.currentUser.getLoginName());
                }

                // The cursor goes to the end of the prefilled account text.
                this.etAccount.setSelection(this.etAccount.getText().length());
                this.ivDelAccount.setVisibility(View.VISIBLE);
                this.etAccount.requestFocus();
                this.etPassword.setText(this.currentUser.getLoginPwd());
            }
        } else {
            // Fixed mode shows the account passed to the constructor. The password is set only
            // when it is non-empty.
            String str1 = this.currentUser.getLoginName();
            String str2 = this.currentUser.getLoginPwd();
            this.etAccount.setText(str1);
            if (!TextUtils.isEmpty(str2)) {
                this.etPassword.setText(str2);
            }
        }

        if ("201".equals(this.loginResultCode)) {
            this.btnLogin.setVisibility(View.VISIBLE);
            this.btnLogin1.setVisibility(View.GONE);
            this.cbSelectAgreement.setChecked(true);
        }

        // When the last login type is 5 or 11, any password filled in above is cleared.
        if (5 == LoginDispatcher.getLastLoginUserType(this.activity)) {
            this.etPassword.setText("");
        }

        if (11 == LoginDispatcher.getLastLoginUserType(this.activity)) {
            this.etPassword.setText("");
        }

        if ("100".equals(SdkConfig.customServiceStatus)) {
            this.tvContactCustomer.setVisibility(View.VISIBLE);
        } else {
            this.tvContactCustomer.setVisibility(View.GONE);
        }

        // The adapter wraps the same list loaded above, so deletions made through it also change
        // savedAccounts.
        this.accountAdapter = new UserInfoAdapter(this.activity, this.savedAccounts);
        this.accountListView.setAdapter(this.accountAdapter);
    }

    private void initViews() {
        ResourceHelper.getInstance(this.activity).injectViews(this.rootView, this);
        // The popup layout is inflated once here and reused for every dropdown.
        this.popupView = ResourceHelper.getInstance(this.activity).inflateLayout("pop_options");
        this.accountListView = ((ListView)ResourceHelper.getInstance(this.activity).findViewByName(this.popupView, "list"));
        this.tvVersion.setText(XJGame.getSDKVersion());
        // Both fields get the space input filter.
        CheckUtil.inputFilterSpace(this.etAccount);
        CheckUtil.inputFilterSpace(this.etPassword);
        ViewUtil.setFocusable(this.etAccount, this.etPassword);
        this.etAccount.requestFocus();
        // In fixed mode the account field cannot take focus or show a cursor, and a tap only shows
        // a toast.
        if (!this.accountEditable) {
            this.etAccount.setCursorVisible(this.accountEditable);
            this.etAccount.setFocusable(this.accountEditable);
            this.etAccount.setFocusableInTouchMode(this.accountEditable);
            this.ivSelect.setVisibility(View.GONE);
            this.etAccount.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {
                    NormalLoginDialog.this.showToast("不可编辑");
                }
            });
        }
    }

    /**
     * This dialog is pushed before the policy dialog opens, so closing that dialog can return
     * here. The same holds for the user agreement.
     */
    private void showPrivacyPolicy() {
        DialogManager.getInstance().pushDialog(this.activity, this);
        DialogManager.getInstance().showPrivacyPolicyDialog(this.activity);
    }

    private void showUserAgreement() {
        DialogManager.getInstance().pushDialog(this.activity, this);
        DialogManager.getInstance().showUserAgreementDialog(this.activity);
    }

    /**
     * The popup is created on first use with the account row's width at that moment and a height
     * of 123dp, then reused. notifyDataSetChanged refreshes the list after any deletions.
     */
    private void showAccountPopup() {
        if (this.accountPopup == null) {
            this.accountPopup = new PopupWindow(this.popupView, this.llAccount.getWidth(), ScreenUtil.dip2px(this.activity, 123.0F), true);
            this.accountPopup.setOutsideTouchable(true);
            this.accountPopup.setBackgroundDrawable(ResourceHelper.getInstance(this.activity).getDrawable2("yl_bg_transparent"));
            this.accountPopup.setFocusable(true);
        }
        this.accountPopup.showAsDropDown(this.llAccount, 0, 0);
        this.accountAdapter.notifyDataSetChanged();
    }

    /**
     * Exactly one of the two login buttons is visible, and it follows the checkbox state after
     * each click.
     */
    private void toggleLoginButton() {
        if (!this.cbSelectAgreement.isChecked()) {
            this.btnLogin.setVisibility(View.GONE);
            this.btnLogin1.setVisibility(View.VISIBLE);
        } else {
            this.btnLogin.setVisibility(View.VISIBLE);
            this.btnLogin1.setVisibility(View.GONE);
        }
    }

    private void togglePasswordVisibility() {
        this.showPassword = (!this.showPassword);
        ViewUtil.isShowPassword(this.activity, this.etPassword, this.showPassword, this.ivShowPassword);
    }

    /**
     * Must stay paired with unbindListeners, which removes every listener and both stored watcher
     * instances added here.
     */
    @Override
    public void bindListeners() {
        super.bindListeners();
        this.ivDelAccount.setOnClickListener(this);
        this.ivSelect.setOnClickListener(this);
        this.accountListView.setOnItemClickListener(this);
        this.ivBack.setOnClickListener(this);
        this.ivDelPassword.setOnClickListener(this);
        this.ivShowPassword.setOnClickListener(this);
        this.btnLogin.setOnClickListener(this);
        this.tvFindPassword.setOnClickListener(this);
        this.tvContactCustomer.setOnClickListener(this);
        this.accountWatcher = new CloseableTextWatcher(this.ivDelAccount);
        this.passwordWatcher = new CloseableTextWatcher(this.ivDelPassword);
        this.etAccount.addTextChangedListener(this.accountWatcher);
        this.etPassword.addTextChangedListener(this.passwordWatcher);
        this.tvUserAgreement.setOnClickListener(this);
        this.tvPrivacyPolicy.setOnClickListener(this);
        this.cbSelectAgreement.setOnClickListener(this);
        this.btnLogin1.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.rootView = ResourceHelper.getInstance(this.activity).inflateLayout("dialog_login_normal");
        initViews();
        loadSavedAccounts();
        setAccountListener();
        return this.rootView;
    }

    @Override
    public void onClick(View paramView) {
        // Dispatch compares view IDs. btnLogin also checks the agreement before login, so a
        // checked box is required on either button.
        if (paramView.getId() == this.ivBack.getId()) {
            closeToHome();
        } else if (paramView.getId() == this.ivDelAccount.getId()) {
            ViewUtil.clearInput(this.etAccount);
        } else if (paramView.getId() == this.ivSelect.getId()) {
            showAccountPopup();
        } else if (paramView.getId() == this.ivDelPassword.getId()) {
            ViewUtil.clearInput(this.etPassword);
        } else if (paramView.getId() == this.ivShowPassword.getId()) {
            togglePasswordVisibility();
        } else if (paramView.getId() == this.btnLogin.getId()) {
            if (!this.cbSelectAgreement.isChecked()) {
                showToast("请勾选《用户协议和隐私协议》即可进入游戏");
                return;
            }
            login();
        } else if (paramView.getId() == this.tvFindPassword.getId()) {
            startPasswordRecovery();
        } else if (paramView.getId() == this.tvContactCustomer.getId()) {
            openCustomService();
        } else if (paramView.getId() == this.cbSelectAgreement.getId()) {
            toggleLoginButton();
        } else if (paramView.getId() == this.tvUserAgreement.getId()) {
            showUserAgreement();
        } else if (paramView.getId() == this.tvPrivacyPolicy.getId()) {
            showPrivacyPolicy();
        } else if (paramView.getId() == this.btnLogin1.getId() && !this.cbSelectAgreement.isChecked()) {
            showToast("请勾选《用户协议和隐私协议》即可进入游戏");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Fills the account field in the same order as loadSavedAccounts: bound phone, then bound
        // email, then login name. The stored password follows, and the popup closes.
        this.currentUser = ((UserInfo)this.accountAdapter.getItem(paramInt));

        if (!CheckUtil.checkNull(this.currentUser.getBindMobileNo())) {
            this.etAccount.setText(this.currentUser.getBindMobileNo());
        } else if (!CheckUtil.checkNull(this.currentUser.getBindEmail())) {
            this.etAccount.setText(this.currentUser.getBindEmail());
        } else {
            this.etAccount.setText(this.currentUser.getLoginName());
        }

        this.etPassword.setText( this.currentUser.getLoginPwd());
        closeAccountPopup();
    }

    @Override
    public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; it is consumed and handled the same way as the back
        // arrow.
        if (paramInt == 4) {
            closeToHome();
            return true;
        }
        return false;
    }

    @Override
    public void unbindListeners() {
        super.unbindListeners();
        this.ivDelAccount.setOnClickListener(null);
        this.ivSelect.setOnClickListener(null);
        this.accountListView.setOnItemClickListener(null);
        this.ivBack.setOnClickListener(null);
        this.ivDelPassword.setOnClickListener(null);
        this.ivShowPassword.setOnClickListener(null);
        this.btnLogin.setOnClickListener(null);
        this.tvFindPassword.setOnClickListener(null);
        this.tvContactCustomer.setOnClickListener(null);
        this.etAccount.removeTextChangedListener(this.accountWatcher);
        this.etPassword.removeTextChangedListener(this.passwordWatcher);
        this.tvUserAgreement.setOnClickListener(null);
        this.tvPrivacyPolicy.setOnClickListener(null);
        this.cbSelectAgreement.setOnClickListener(null);
        this.btnLogin1.setOnClickListener(null);
    }

    /**
     * Called directly by login or later by the activation callbacks. It sets typeId "2", or "10"
     * plus listColumns 5 for an email, and copies this dialog's area code before showing the login
     * loading dialog. The callback follows the same success and failure rules as the fixed-account
     * path.
     */
    final void loginWithInfo(String paramString, UserInfo paramUserInfo) {
        paramUserInfo.setTypeId("2");

        if (CheckUtil.checkEmailValid(paramString)) {
            paramUserInfo.setTypeId("10");
            SdkConfig.listColumns = 5;
        }

        LogUtil.getInstance().d("typeId :" + paramUserInfo.getTypeId());
        paramUserInfo.setAreaCode(this.areaCode);

        DialogManager.getInstance().showLoginLoadingDialog(this.activity, paramUserInfo, new ActionCallBack() {
            public void onActionResult(String paramString, Object paramObject) {
                if ((paramObject instanceof String)) {
                    loginResultCode = paramString;
                }
                if ("100".equals(paramString)) {
                    DialogManager.getInstance().popAndCloseDialog();
                    if ("100".equals(SdkConfig.overseaIpStatus)) {
                        return;
                    }

                    if ("0".equals(SdkConfig.isCertification)) {
                        boolean bool = "100".equals(SdkConfig.loginCertificationStatus);
                        DialogManager.getInstance().showCertificationTipsDialog(activity, bool);
                    }
                } else {
                    DialogManager.getInstance().popDialog(activity);
                }
            }
        });
    }

    /**
     * Plain mode: editable account, empty area code, no activation check.
     */
    public NormalLoginDialog(Context paramContext) {
        super(paramContext);
    }
    /**
     * Prefilled mode: the given user fills the fields. With false, the account is fixed.
     */
    public NormalLoginDialog(Context paramContext, UserInfo paramUserInfo, boolean paramBoolean) {
       super(paramContext);
       this.currentUser = paramUserInfo;
       this.accountEditable = paramBoolean;
    }

    /**
     * Area-code mode: the code is sent with each login, and the activation check can run.
     */
    public NormalLoginDialog(Context paramContext, String paramString) {
        super(paramContext);
        this.areaCode = paramString;
        this.areaCodeLogin = true;
    }

    /**
     * This dialog and then the phone validation dialog are each pushed before the next dialog
     * opens, so backing out of the update-password dialog can return through both. The three
     * validated strings go unchanged to the update-password dialog.
     */
    private void startPasswordRecovery() {
        DialogManager.getInstance().pushDialog(this.activity, this);
        final ValidPhoneDialog localValidPhoneDialog = DialogManager.getInstance().showValidPhoneDialog(this.activity);
        localValidPhoneDialog.setValidPhoneCallback(new ValidPhoneDialog.ValidPhoneCallback() {
            public void onPhoneValidated(String paramString1, String paramString2, String paramString3) {
                DialogManager.getInstance().pushDialog(activity, localValidPhoneDialog);
                DialogManager.getInstance().showUpdatePasswordDialog(activity, paramString1, paramString2, paramString3);
            }
        });
    }
}
