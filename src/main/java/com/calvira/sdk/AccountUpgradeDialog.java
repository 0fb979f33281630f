/*
 * Turns the locally stored visitor account into a regular account with a phone number and a new
 * password. After the two password entries pass validation, three requests run one after another:
 * update visitor, bind phone, then update password. Each step starts only when the one before it
 * reports "100". The last callback moves the visitor record into the regular user store and hands
 * the upgraded user to the login dispatcher and the login callback. The loading dialog opened at
 * the start is closed on any failure or when the last step finishes, and the back arrow or back
 * key returns to the bind-phone dialog.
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
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.entity.VisitorUserInfo;
import com.calvira.sdk.http.request.update.BindPhoneRequest;
import com.calvira.sdk.http.request.update.UpdatePwdRequest;
import com.calvira.sdk.http.request.update.UpdateVisitorRequest;
import com.calvira.sdk.manager.CallBackManager;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LoginDispatcher;
import com.calvira.sdk.util.common.CheckUtil;
import com.calvira.sdk.util.common.CloseableTextWatcher;
import com.calvira.sdk.util.common.DateUtil;
import com.calvira.sdk.util.common.ToastUtil;
import com.calvira.sdk.util.common.ViewUtil;

import java.util.Date;

public class AccountUpgradeDialog
  extends BaseDialog2
  implements View.OnClickListener, DialogInterface.OnKeyListener
{

  @ViewInject("iv_back")
  private ImageView ivBack;
  @ViewInject("tv_current_account")
  private TextView tvCurrentAccount;
  @ViewInject("et_password")
  private EditText etPassword;
  @ViewInject("iv_del_password")
  private ImageView ivDelPassword;
  @ViewInject("iv_show_password")
  private ImageView ivShowPassword;
  @ViewInject("et_re_password")
  private EditText etRePassword;
  @ViewInject("iv_del_re_password")
  private ImageView ivDelRePassword;
  @ViewInject("iv_show_re_password")
  private ImageView ivShowRePassword;
  @ViewInject("btn_upgrade")
  private Button btnUpgrade;
  /**
   * Set only by validateAndUpgrade once both entries pass the checks and match.
   * requestUpdatePassword and the final success callback both read it, so the server and the saved
   * UserInfo get the same value.
   */
  private String newPassword;
  /**
   * The three request and task pairs are built once in initTasks and reused; each execute sends
   * whatever the request fields hold at that moment.
   */
  private UpdateVisitorRequest updateVisitorRequest;
  private UpdateVisitorTask updateVisitorTask;
  private BindPhoneRequest bindPhoneRequest;
  private BindPhoneTask bindPhoneTask;
  private UpdatePwdRequest updatePwdRequest;
  private RequestDialogTask updatePwdTask;
  /**
   * Visibility flags flip on every eye-icon click, and each is passed on to
   * ViewUtil.isShowPassword together with its own field and icon.
   */
  private boolean showPassword = false;
  private boolean showRePassword = false;
  /**
   * Kept in fields so unbindListeners can remove the exact watcher instances that bindListeners
   * added.
   */
  private CloseableTextWatcher passwordWatcher;
  private CloseableTextWatcher rePasswordWatcher;
  private String phone;
  private String areaCode;
  /**
   * Read once in the constructor; its user number is used by all three requests and its login name
   * is shown as the current account.
   */
  private VisitorUserInfo visitorUserInfo;

  /**
   * The phone and area code arrive already chosen and are used unchanged for the bind and password
   * requests and for the stored user. The DAO is closed right after one query.
   */
  public AccountUpgradeDialog(Context context, String phone, String areaCode)
  {
    super(context);
    this.phone = phone;
    this.areaCode = areaCode;
    VisitorInfoDao localVisitorInfoDao = new VisitorInfoDao(this.activity);
    this.visitorUserInfo = localVisitorInfoDao.queryVisitor();
    localVisitorInfoDao.close();
  }

  /**
   * Second step of the chain, run only after the visitor update returns "100". It fills the shared
   * bind request from the stored phone, area code and visitor user number, and passes "1" to
   * setUnbind unchanged.
   */
  private void requestBindPhone()
  {
    this.bindPhoneRequest.setPhone(this.phone);
    this.bindPhoneRequest.setUnbind("1");
    this.bindPhoneRequest.setUserNo(this.visitorUserInfo.getUserNo());
    this.bindPhoneRequest.setAreaCode(this.areaCode);
    this.bindPhoneTask.execute();
  }

  private void initViews() {
    ResourceHelper.getInstance(this.activity).injectViews(this.rootView, this);
    // If the visitor has no login name, the label keeps its layout text.
    String str = this.visitorUserInfo.getLoginName();

    if (!TextUtils.isEmpty(str)) {
      this.tvCurrentAccount.setText(str);
    }
    // Both password fields get the same filter call with 32, so neither entry can differ from the
    // other in how it is limited.
    ViewUtil.setTextFilter(this.etPassword, 32);
    ViewUtil.setTextFilter(this.etRePassword, 32);
    // Focus is linked across the two fields and starts on the first one.
    ViewUtil.setFocusable(this.etPassword, this.etRePassword);
    this.etPassword.requestFocus();
  }

  /**
   * Wires the chain: the visitor-update callback calls requestBindPhone, the bind callback calls
   * requestUpdatePassword, and the password callback saves the result. The tasks only exist after
   * onCreateView has run this, so nothing may start the chain before the view is created.
   */
  private void initTasks() {
    this.bindPhoneRequest = new BindPhoneRequest();
    this.bindPhoneTask = new BindPhoneTask(this.activity, this.bindPhoneRequest, "", new ActionCallBack() {
      public void onActionResult(String paramString, Object paramObject) {
        // Only "100" moves on to the next step; any other code ends the chain here, closes the
        // loading dialog and shows the failure toast.
        if ("100".equals(paramString)) {
          AccountUpgradeDialog.this.requestUpdatePassword();
        } else {
          DialogManager.getInstance().closeLoadingDialog();
          ToastUtil.showToast("升级失败，请重试", AccountUpgradeDialog.this.activity);
        }
      }
    });
    this.updatePwdRequest = new UpdatePwdRequest();
    this.updatePwdTask = new RequestDialogTask(this.activity, this.updatePwdRequest, "", new ActionCallBack() {
      public void onActionResult(String paramString, Object paramObject) {
        // The loading dialog is closed before the result is checked, so it goes away on both
        // success and failure.
        DialogManager.getInstance().closeLoadingDialog();

        if (!paramString.equals("100")) {
          ToastUtil.showToast("升级失败，请重试", AccountUpgradeDialog.this.activity);
          return;
        }

        // Records the last login type as 1 before the visitor data is cleared.
        LoginDispatcher.saveLastLoginUserType(AccountUpgradeDialog.this.activity, 1);
        ChannelPrefs localChannelPrefs = ChannelPrefs.getInstance(AccountUpgradeDialog.this.activity);
        // The stored visitor account name is read before the preference is blanked, and the
        // visitor record is fetched before clearAll, because each later step removes what the
        // earlier one needs.
        String str2 = localChannelPrefs.getString("visitor_account");
        localChannelPrefs.putString("visitor_account", "");
        VisitorInfoDao localVisitorInfoDao = new VisitorInfoDao(AccountUpgradeDialog.this.activity);
        UserInfo localUserInfo1 = localVisitorInfoDao.getVisitor(str2);
        localVisitorInfoDao.clearAll();
        localVisitorInfoDao.close();
        UserInfoDao2 localUserInfoDao2 = new UserInfoDao2(AccountUpgradeDialog.this.activity);
        // The new user copies the visitor record and then overrides the password, area code, user
        // number, token, bound phone and login flags. The user number also becomes the nickname.
        UserInfo localUserInfo2 = new UserInfo(localUserInfo1, false);
        localUserInfo2.setLoginPwd(AccountUpgradeDialog.this.newPassword);
        localUserInfo2.setAreaCode(AccountUpgradeDialog.this.areaCode);
        localUserInfo2.setUserNo(localUserInfo1.getUserNo());
        localUserInfo2.setToken(localUserInfo1.getToken());
        localUserInfo2.setBindMobileNo(AccountUpgradeDialog.this.phone);
        localUserInfo2.setIsPhoneLogin("1");
        localUserInfo2.setLastLoginTime(DateUtil.dateToStrLong(new Date()));
        localUserInfo2.setVisitor("101");
        localUserInfo2.setNickname(localUserInfo2.getUserNo());
        // The upgraded user is written to the regular user store, replacing the visitor entries
        // cleared just above.
        localUserInfoDao2.saveUser(localUserInfo2);
        localUserInfoDao2.close();
        // The dispatcher now holds the upgraded user and no visitor, so later code sees only the
        // regular account.
        LoginDispatcher.setUserInfo(localUserInfo2);
        LoginDispatcher.setVisitorUserInfo(null);
        DialogManager.getInstance().closeAccountUpgradeDialog();

        // The login callback is optional; when none is registered, only the dialogs change.
        if (CallBackManager.getInstance().getLoginCallBack() != null)
          CallBackManager.getInstance().getLoginCallBack().onLoginSuccess(localUserInfo2);
        // The certification tips dialog always follows a successful upgrade; the flag is true only
        // when the visitor certification status is "100".
        boolean bool = "100".equals(SdkConfig.visitorCertificationStatus);
        DialogManager.getInstance().showVisitorCertificationTipsDialog(AccountUpgradeDialog.this.activity, bool);
      }
    });
    this.updateVisitorRequest = new UpdateVisitorRequest();
    this.updateVisitorTask = new UpdateVisitorTask(this.activity, this.updateVisitorRequest, "", new ActionCallBack() {
      public void onActionResult(String paramString, Object paramObject) {
        if ("100".equals(paramString)) {
          AccountUpgradeDialog.this.requestBindPhone();
        } else {
          DialogManager.getInstance().closeLoadingDialog();
          ToastUtil.showToast("升级失败，请重试", AccountUpgradeDialog.this.activity);
        }
      }
    });
  }

  /**
   * Used by both the back arrow and the back key. This dialog is closed first, then the bind-phone
   * dialog opens again with the same phone.
   */
  private void openBindPhoneDialog()
  {
    DialogManager.getInstance().closeAccountUpgradeDialog();
    DialogManager.getInstance().showVisitorBindPhoneDialog(this.activity, this.phone);
  }

  /**
   * Final request, run only after the bind step returns "100". It sends the visitor user number,
   * the validated new password and the phone.
   */
  private void requestUpdatePassword()
  {
    UpdatePwdRequest localUpdatePwdRequest = this.updatePwdRequest;
    localUpdatePwdRequest.setUserNo(this.visitorUserInfo.getUserNo());
    localUpdatePwdRequest = this.updatePwdRequest;
    localUpdatePwdRequest.setNewLoginPwd(this.newPassword);
    localUpdatePwdRequest = this.updatePwdRequest;
    localUpdatePwdRequest.setPhone(this.phone);
    this.updatePwdTask.execute();
  }

  /**
   * Starts the chain: it shows the loading dialog that the callbacks later close, then runs the
   * visitor update. If there is no visitor record, the request is sent without a user number.
   */
  private void upgradeAccount() {
    DialogManager.getInstance().showLoadingDialog(this.activity, "升级中，请稍后...");

    UserInfo localUserInfo = this.visitorUserInfo;
    if (localUserInfo != null) {
      this.updateVisitorRequest.setUserNo(localUserInfo.getUserNo());
    }

    this.updateVisitorTask.execute();
  }

  /**
   * Must stay paired with unbindListeners: every click listener and watcher added here is removed
   * there.
   */
  @Override
  public void bindListeners()
  {
    super.bindListeners();
    this.ivBack.setOnClickListener(this);
    this.ivShowPassword.setOnClickListener(this);
    this.ivDelPassword.setOnClickListener(this);
    this.ivShowRePassword.setOnClickListener(this);
    this.ivDelRePassword.setOnClickListener(this);
    this.btnUpgrade.setOnClickListener(this);
    this.passwordWatcher = new CloseableTextWatcher(this.ivDelPassword);
    this.rePasswordWatcher = new CloseableTextWatcher(this.ivDelRePassword);
    this.etPassword.addTextChangedListener(this.passwordWatcher);
    this.etRePassword.addTextChangedListener(this.rePasswordWatcher);
  }

  @Override
  public void onClick(View view) {
    // Dispatch compares view IDs. The eye icons toggle their own flag, the clear icons empty only
    // their own field, and the upgrade button runs validation before any request.
    if (view.getId() == this.ivBack.getId())
      openBindPhoneDialog();
    else if (view.getId() == this.ivShowPassword.getId()) {
      this.showPassword = (!this.showPassword);
      ViewUtil.isShowPassword(this.activity, this.etPassword, this.showPassword, this.ivShowPassword);
    }
    else if (view.getId() == this.ivDelPassword.getId())
    {
      ViewUtil.clearInput(this.etPassword);
    }
    else if (view.getId() == this.ivShowRePassword.getId())
    {
      this.showRePassword = (!this.showRePassword);
      ViewUtil.isShowPassword(this.activity, this.etRePassword, this.showRePassword, this.ivShowRePassword);
    }
    else if (view.getId() == this.ivDelRePassword.getId()) {
      ViewUtil.clearInput(this.etRePassword);
    }
    else if (view.getId() == this.btnUpgrade.getId())
    {
      validateAndUpgrade();
    }
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    this.rootView = ResourceHelper.getInstance(this.activity).inflateLayout("dialog_account_upgrade");
    initViews();
    initTasks();
    return this.rootView;
  }

  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
    // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it, so the dialog is not
    // dismissed the default way and the bind-phone dialog opens instead.
    if (paramInt == 4) {
      openBindPhoneDialog();
      return true;
    }
    return false;
  }

  @Override
  public void unbindListeners()
  {
    super.unbindListeners();
    this.ivBack.setOnClickListener(null);
    this.ivShowPassword.setOnClickListener(null);
    this.ivDelPassword.setOnClickListener(null);
    this.ivShowRePassword.setOnClickListener(null);
    this.ivDelRePassword.setOnClickListener(null);
    this.btnUpgrade.setOnClickListener(null);
    this.etPassword.removeTextChangedListener(this.passwordWatcher);
    this.etRePassword.removeTextChangedListener(this.rePasswordWatcher);
  }

  /**
   * Both entries are trimmed, then checked in order: first entry validity, second entry validity,
   * then equality. Only the first failure is toasted. For example, "abc123 " and "abc123" both
   * trim to "abc123"; if both pass CheckUtil they match, and the upgrade starts with newPassword
   * set to "abc123".
   */
  private void validateAndUpgrade()
  {
    String str1 = this.etPassword.getText().toString().trim();
    String str2 = this.etRePassword.getText().toString().trim();
    String str3 = CheckUtil.checkPasswdVaild(str1);
    String str4 = CheckUtil.checkPasswdVaild(str2);

    if (!TextUtils.isEmpty(str3)) {
      ToastUtil.showToast(str3, this.activity);
      return;
    }

    if (!TextUtils.isEmpty(str4)) {
      ToastUtil.showToast(str4, this.activity);
      return;
    }

    if (!str1.equals(str2)) {
      ToastUtil.showToast("两次密码输入不一致", this.activity);
      return;
    }

    this.newPassword = str1;
    upgradeAccount();
  }

  
}
