/*
 * Keeps at most one tracked instance per kind of SDK dialog (login, register, binding,
 * certification, tips, loading, payment, exit and so on) in fields of one shared manager. Each
 * show method closes any earlier instance of its kind, builds a new one, displays it, stores it
 * and returns it; the matching close method closes or dismisses it and clears the field. A static
 * stack of weak references holds dialogs taken off screen while a follow-up dialog is open;
 * popping can re-add a dialog to its activity or close it through a reflective call to the close
 * method derived from its name. closeAllDialog drains that stack first and then closes a fixed
 * list of fields, and two confirm handlers go on to tear down the whole process.
 */
package com.calvira.sdk.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;

import com.calvira.sdk.ExitGameForPermissionDialog;
import com.calvira.sdk.UserCustomDialog;
import com.calvira.sdk.AccountTipsDialog;
import com.calvira.sdk.HomePowerDialog;
import com.calvira.sdk.PayDialog;
import com.calvira.sdk.UserPermissionsDialog;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.callback.UserPermissionAuthCallBack;
import com.calvira.sdk.ThirdBindPhoneDialog;
import com.calvira.sdk.UserPermissionsForCpDialog;
import com.calvira.sdk.UpdatePasswordDialog;
import com.calvira.sdk.UserAgreementDialog;
import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.DialogActions;
import com.calvira.sdk.UserWebViewDialog;
import com.calvira.sdk.function.http.response.GetServerGameRoleInfoDataListResponse;
import com.calvira.sdk.UserLoginCenterDialog;
import com.calvira.sdk.LoadingDialog;
import com.calvira.sdk.LogTags;
import com.calvira.sdk.ValidPhoneDialog;
import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.BindPhoneDialog;
import com.calvira.sdk.VisitorLoginCenterDialog;
import com.calvira.sdk.VpnTipsDialog;
import com.calvira.sdk.BaseDialog2;
import com.calvira.sdk.EmailRegisterInputDialog;
import com.calvira.sdk.ActivationCodeDialog;
import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.LoginHomeDialog;
import com.calvira.sdk.SwitchAccountDialog;
import com.calvira.sdk.TipsDialog;
import com.calvira.sdk.NormalRegisterDialog;
import com.calvira.sdk.AccountUpgradeDialog;
import com.calvira.sdk.NormalLoginDialog;
import com.calvira.sdk.BindPhoneDialog2;
import com.calvira.sdk.ParentCareProjectDialog;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.DateUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.CertificationDialog;
import com.calvira.sdk.PrivacyPolicyDialog;
import com.calvira.sdk.ControlSpeedDialog;
import com.calvira.sdk.PrivacyPolicyUserAgreementDialog;
import com.calvira.sdk.DialogLogTag;
import com.calvira.sdk.CustomServiceDialog;
import com.calvira.sdk.ProblemFeedbackDialog;
import com.calvira.sdk.ExitDialog;
import com.calvira.sdk.RegisterView;
import com.calvira.sdk.UserAgreementDialog2;
import com.calvira.sdk.activity.Dismissible;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;

public class DialogManager {

    /**
     * The logger is keyed to DialogLogTag; messages written through it start with a LogTags prefix
     * so login, pay, permission, immaturity and vpn events can be told apart.
     */
    private static Logger logger = Logger.getLogger(DialogLogTag.class);

    /**
     * Static, so it outlives any one manager reference. Entries are weak, so the stack alone does
     * not keep a dialog alive; a dialog with no other reference can be collected, and the pop
     * methods then get null from the entry and skip it.
     */
    private static Stack<WeakReference<BaseDialog2>> dialogStack = new Stack<>();

    /**
     * Dialog classes whose close method is named after their field rather than their class.
     */
    private static final Map<String, String> CLOSE_NAMES = new HashMap<>();

    static {
        // popAndCloseDialog reflects to "close" plus a name. A LoginHomeDialog maps to
        // "HomeDialog", so closeHomeDialog runs, which closes the instance and clears homeDialog.
        CLOSE_NAMES.put("LoginHomeDialog", "HomeDialog");
        // NormalLoginDialog maps to "NormalUserLoginDialog", so popping one runs
        // closeNormalUserLoginDialog and clears normalUserLoginDialog.
        CLOSE_NAMES.put("NormalLoginDialog", "NormalUserLoginDialog");
        // A popped RegisterView becomes "RegisterDialog" and so is closed by closeRegisterDialog,
        // which clears registerDialog.
        CLOSE_NAMES.put("RegisterView", "RegisterDialog");
        // UserAgreementDialog2 instances live in userAgreementDialog, so they map to
        // closeUserAgreementDialog rather than to a method named after the class.
        CLOSE_NAMES.put("UserAgreementDialog2", "UserAgreementDialog");
        // The two phone-binding classes cross over: BindPhoneDialog lives in
        // visitorBindPhoneDialog and is closed by closeVisitorBindPhoneDialog.
        CLOSE_NAMES.put("BindPhoneDialog", "VisitorBindPhoneDialog");
        // BindPhoneDialog2 lives in bindPhoneDialog, so its name maps to closeBindPhoneDialog.
        CLOSE_NAMES.put("BindPhoneDialog2", "BindPhoneDialog");
        // getMethod matches names exactly, so the value must be spelled like the
        // closePrivacyPolicyUserAgreemtDialog method, not like the class.
        CLOSE_NAMES.put("PrivacyPolicyUserAgreementDialog", "PrivacyPolicyUserAgreemtDialog");
    }

    /**
     * Created on the first getInstance call and then reused; every dialog field below lives in
     * this one instance.
     */
    private static DialogManager mDialogManager = null;

    /**
     * Each dialog field holds the one instance of its kind that this manager currently tracks; its
     * show method replaces it and its close method sets it back to null.
     */
    private NormalLoginDialog normalUserLoginDialog;
    @Deprecated
    private UserLoginCenterDialog userLoginCenterDialog; // 废弃
    private VisitorLoginCenterDialog visitorLoginCenterDialog;
    private CertificationDialog certificationDialog;
    @Deprecated
    private CertificationDialog visitorCertificationDialog; // 废弃
    private EmailRegisterInputDialog emailRegisterInputDialog;
    private ValidPhoneDialog validPhoneDialog;
    private UpdatePasswordDialog updatePasswordDialog;
    /**
     * Holds a BindPhoneDialog2, while visitorBindPhoneDialog holds the older BindPhoneDialog;
     * CLOSE_NAMES relies on this pairing.
     */
    private BindPhoneDialog2 bindPhoneDialog;
    private ThirdBindPhoneDialog thirdBindPhoneDialog;
    private BindPhoneDialog visitorBindPhoneDialog;
    private HomePowerDialog mUserHelpPowerDialog;
    private RegisterView registerDialog;
    private NormalRegisterDialog normalRegisterDialog;
    private CustomServiceDialog customServiceDialog;
    private ControlSpeedDialog controlSpeedDialog;
    private PrivacyPolicyDialog privacyPolicyDialog;
    @Deprecated
    private UserAgreementDialog userServicePolicyDiaLog; // 废弃
    private ParentCareProjectDialog parentCareProjectDialog;
    @Deprecated
    private UserWebViewDialog userWebViewLog; // 废弃
    private ActivationCodeDialog gameActivationCodeDialog;
    private UserAgreementDialog2 userAgreementDialog;
    /**
     * Shared by every showLoginLoadingDialog overload, and cleared by both closeLoginLoadingDialog
     * and closeVpnLoginLoadingDialog.
     */
    private SwitchAccountDialog mLoginLoadingDialog;
    // 未成年提示对话框
    @Deprecated
    private AccountTipsDialog immaturityLoginTimeTipsDialog;
    @Deprecated
    private AccountTipsDialog immaturityGameTimeTipsDialog;
    @Deprecated
    private AccountTipsDialog immaturityRechargeTipsDialog;
    private ProblemFeedbackDialog mProblemFeedbackDialog; // 问题反馈
    // 提示对话框
    private TipsDialog certificationTipsDialog;
    private TipsDialog thirdCertificationTipsDialog;
    private TipsDialog thirdBindPhoneTipsDialog;
    private TipsDialog visitorCertificationTipsDialog;
    private AccountTipsDialog oldUserRechargeTipsDialog;
    private TipsDialog forceCertificationDialog;
    private TipsDialog visitorRechargeTipsDialog;
    /**
     * The visitor account-upgrade tips dialog, closed by closeVisitorAccountUpgradeTipsDialog;
     * when popped from the stack it is found through its dialog name
     * "VisitorAccountUpgradeTipsDialog".
     */
    private TipsDialog accountTipsDialog;
    private TipsDialog forceVisitorUpgradeDialog;
    private AccountUpgradeDialog accountUpgradeDialog;
    private ExitDialog mExitGameDialog;
    private ExitGameForPermissionDialog mExitGameDialogForPermission;
    /**
     * The gift role-binding dialog is a DialogActions built from a role list and a callback.
     */
    private DialogActions userCenterGiftBindRoleDialog;
    private LoginHomeDialog homeDialog;
    private VpnTipsDialog vpnTipsDialog;  //检测到vpn可疑软件
    private UserCustomDialog mUserCustomDialog;

    private AccountTipsDialog immaturityTipsDialog;  // 未成年不让登录的dialog

    /**
     * Unlike the other fields, this instance is reused by later show calls as long as it is not
     * null, so its context comes from the call that created it.
     */
    private LoadingDialog mLoadingDialog;
    private PrivacyPolicyUserAgreementDialog mPrivacyPolicyUserAgreemtDialog;
    private UserPermissionsDialog mUserPermissionsDialog;
    /**
     * Only showUserPermissionsForCpDialog touches this field: it closes the earlier instance
     * directly before replacing it.
     */
    private UserPermissionsForCpDialog mUserPermissionsForCpDialog;
    private PayDialog payDialog;

    /**
     * Private so callers go through getInstance and share one set of dialog fields.
     */
    private DialogManager() {

    }

    public static DialogManager getInstance() {
        // Creates the manager on first use; later calls return the same object.
        if (mDialogManager == null) {
            mDialogManager = new DialogManager();
        }
        return mDialogManager;
    }

    /**
     * 关闭 账号升级提示
     */
    public void closeAccountUpgradeDialog() {
        // Same close pattern as the rest: act only on a live instance, then clear the field
        // unconditionally, so calling it twice or with nothing shown is harmless.
        if (accountUpgradeDialog != null)
            accountUpgradeDialog.close();
        accountUpgradeDialog = null;
    }

    /**
     * 关闭 所有的 dialog
     */
    public void closeAllDialog() {

        // Stacked dialogs go first; each pop runs the close method for that dialog's field, so the
        // field-by-field calls below find most of them already null.
        while (!dialogStack.isEmpty()) {
            popAndCloseDialog();
        }

        // Every call below closes only if its field is set. The list is explicit, so a new dialog
        // field is closed here only if its close method is added; for example
        // closeControlSpeedDialog, closeCustomServiceDialog and closeNormalRegisterDialog are not
        // called.
        closeHomeDialog();
        closeLoginLoadingDialog();
        closeExitGameDialog();
        closeExitGameForPermissionDialog();
        closeThirdBindPhoneTipsDialog();
        closeVisitorCertificationTipsDialog();
        closeThirdCertificationTipsDialog();
        closeCertificationTipsDialog();
        closeVisitorAccountUpgradeTipsDialog();
        closeImmaturityTipsDialog();
        closeVpnTipsDialog();

        closeCertificationDialog();
        closeGameActivationCodeDialog();

        closeUserAgreementDialog();
        closeUserServicePolicyDiaLog();
        closeParentCareProjectDiaLog();

        closeNormalUserLoginDialog();
        closeRegisterDialog();
        closeValidPhoneDialog();
        closeEmailRegisterInputDialog();
        closeUpdatePasswordDialog();
        closeVisitorLoginCenterDialog();
        closeAccountUpgradeDialog();

        closeBindPhoneDialog();
        closeThirdBindPhoneDialog();
        closeForceCertificationDialog();
        closeForceVisitorUpgradeDialog();
        closeVisitorBindPhoneDialog();
        closeVisitorCertificationDialog();

        closePrivacyPolicyDialog();
        closeLoadingDialog();
        closePrivacyPolicyUserAgreemtDialog();
        closeProblemFeedbackDialog();  // 问题反馈
        closeUserPermissionsDialog();
        closeUserCustomDialog();
        closeUserHelpPowerDialog();
        closeUserCenterGiftBindRoleDialog();
        closePayDialog();

    }

    /**
     * 关闭 绑定手机号对话框
     */
    public void closeBindPhoneDialog() {
        // If bindPhoneDialog is pushed and later popped, this method runs through the CLOSE_NAMES
        // entry for BindPhoneDialog2.
        if (bindPhoneDialog != null)
            bindPhoneDialog.close();
        bindPhoneDialog = null;
    }

    /**
     * 关闭 实名认证对话框
     */
    public void closeCertificationDialog() {
        // Uses dismiss on this instance even though the show methods display it with showDialog;
        // both show overloads share this field.
        if (certificationDialog != null)
            certificationDialog.dismiss();
        certificationDialog = null;
    }

    /**
     * 关闭 实名认证提示对话框
     */
    public void closeCertificationTipsDialog() {
        // Reached from popAndCloseDialog through the dialog name "CertificationTipsDialog" set in
        // showCertificationTipsDialog.
        if (certificationTipsDialog != null)
            certificationTipsDialog.dismiss();
        certificationTipsDialog = null;
    }

    /**
     * 关闭 控速对话框
     */
    public void closeControlSpeedDialog() {
        if (controlSpeedDialog != null)
            controlSpeedDialog.close();
        controlSpeedDialog = null;
    }

    /**
     * 关闭 客服对话框
     */
    public void closeCustomServiceDialog() {
        if (customServiceDialog != null)
            customServiceDialog.dismiss();
        customServiceDialog = null;
    }

    /**
     * 通过反射调用 "close" + 名称 对应的关闭方法
     */
    public void closeDialog(String closeMethodName) {
        try {
            // Only public no-argument methods can be found. For example, "HomeDialog" resolves
            // closeHomeDialog; a name with no such method throws NoSuchMethodException, which is
            // caught below.
            final Method method = DialogManager.class.getMethod("close" + closeMethodName);
            // Invoked on this manager, so the close method works on this instance's fields.
            method.invoke(this);
        } catch (Exception ex) {
            // Any lookup or invocation failure is only printed; nothing is closed and the field
            // stays set.
            ex.printStackTrace();
        }

    }

    /**
     * 关闭 email 注册对话框
     */
    public void closeEmailRegisterInputDialog() {
        if (emailRegisterInputDialog != null)
            emailRegisterInputDialog.close();
        emailRegisterInputDialog = null;
    }

    /**
     * 关闭 退出游戏对话框
     */
    public void closeExitGameDialog() {
        if (mExitGameDialog != null)
            mExitGameDialog.dismiss();
        mExitGameDialog = null;
    }

    /**
     * 关闭 权限拒绝的退出游戏对话框
     */
    public void closeExitGameForPermissionDialog() {
        if (mExitGameDialogForPermission != null)
            mExitGameDialogForPermission.dismiss();
        mExitGameDialogForPermission = null;
    }

    /**
     * 关闭 强制实名认证提示对话框
     */
    @Deprecated
    public void closeForceCertificationDialog() {
        if (forceCertificationDialog != null)
            forceCertificationDialog.close();
        forceCertificationDialog = null;
    }

    /**
     * 关闭 游客强制切正式账号提示对话框
     */
    public void closeForceVisitorUpgradeDialog() {
        if (forceVisitorUpgradeDialog != null)
            forceVisitorUpgradeDialog.close();
        forceVisitorUpgradeDialog = null;
    }

    /**
     * 关闭 游戏 激活码对话框
     */
    public void closeGameActivationCodeDialog() {
        if (gameActivationCodeDialog != null)
            gameActivationCodeDialog.dismiss();
        gameActivationCodeDialog = null;
    }

    /**
     * 关闭 首页对话框
     */
    public void closeHomeDialog() {
        if (homeDialog != null)
            homeDialog.close();
        homeDialog = null;
    }

    /**
     * 废弃 未成年游戏时长警告对话框
     */
    @Deprecated
    public void closeImmaturityGameTipsDialog() {
        if (immaturityGameTimeTipsDialog != null)
            immaturityGameTimeTipsDialog.close();
        immaturityGameTimeTipsDialog = null;
    }

    /**
     * 废弃 未成年登录时长警告对话框
     */
    @Deprecated
    public void closeImmaturityLoginTimeTipsDialog() {
        if (immaturityLoginTimeTipsDialog != null)
            immaturityLoginTimeTipsDialog.close();
        immaturityLoginTimeTipsDialog = null;
    }

    /**
     * 废弃 未成年充值警告对话框
     */
    @Deprecated
    public void closeImmaturityRechargeTipsDialog() {
        if (immaturityRechargeTipsDialog != null)
            immaturityRechargeTipsDialog.close();
        immaturityRechargeTipsDialog = null;
    }

    /**
     * 关闭 未成年提示对话框
     */
    public void closeImmaturityTipsDialog() {
        if (immaturityTipsDialog != null)
            immaturityTipsDialog.close();
        immaturityTipsDialog = null;
    }


    /**
     * 关闭 加载对话框
     */
    public void closeLoadingDialog() {

        // Dismisses only a showing dialog but always drops the reference, so the next
        // showLoadingDialog builds a fresh instance. The dismiss listeners set in
        // showLoadingDialog call back into this method.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    /**
     * 关闭 登录加载对话框
     */
    public void closeLoginLoadingDialog() {
        // Dismisses only when isLoginLoadingDialogShow reports it showing; a created but hidden
        // instance is dropped without dismiss.
        if (mLoginLoadingDialog != null) {
            if (isLoginLoadingDialogShow()) {
                mLoginLoadingDialog.dismiss();
            }
        }
        mLoginLoadingDialog = null;
    }

    /**
     * 关闭 普通注册对话框
     */
    public void closeNormalRegisterDialog() {
        if (normalRegisterDialog != null)
            normalRegisterDialog.close();
        normalRegisterDialog = null;
    }

    /**
     * 关闭 普通用户登录对话框
     */
    public void closeNormalUserLoginDialog() {
        if (normalUserLoginDialog != null)
            normalUserLoginDialog.close();
        normalUserLoginDialog = null;
    }

    /**
     * 关闭 老用户充值警告对话框
     */
    public void closeOldUserRechargeTipsDialog() {
        if (oldUserRechargeTipsDialog != null)
            oldUserRechargeTipsDialog.close();
        oldUserRechargeTipsDialog = null;
    }

    /**
     * 关闭 家长关怀对话框
     */
    public void closeParentCareProjectDiaLog() {
        if (parentCareProjectDialog != null)
            parentCareProjectDialog.dismiss();
        parentCareProjectDialog = null;
    }

    /**
     * 关闭 充值对话框
     */
    public void closePayDialog() {
        if (payDialog != null)
            payDialog.close();
        payDialog = null;
    }

    /**
     * 关闭 隐私政策对话框
     */
    public void closePrivacyPolicyDialog() {
        if (privacyPolicyDialog != null)
            privacyPolicyDialog.close();
        privacyPolicyDialog = null;
    }

    public void closePrivacyPolicyUserAgreemtDialog() {
        // Reached from popAndCloseDialog through the CLOSE_NAMES entry for
        // PrivacyPolicyUserAgreementDialog.
        if (mPrivacyPolicyUserAgreemtDialog != null)
            mPrivacyPolicyUserAgreemtDialog.close();
        mPrivacyPolicyUserAgreemtDialog = null;
    }

    /**
     * 关闭 问题反馈
     */
    public void closeProblemFeedbackDialog() {
        if (mProblemFeedbackDialog != null)
            mProblemFeedbackDialog.dismiss();
        mProblemFeedbackDialog = null;
    }

    /**
     * 关闭 注册对话框
     */
    public void closeRegisterDialog() {
        // Reached from popAndCloseDialog for a RegisterView through CLOSE_NAMES.
        // showCertificationTipsDialog also calls it before its tip appears.
        if (registerDialog != null)
            registerDialog.close();
        registerDialog = null;
    }

    /**
     * 关闭 第三方绑定手机号对话框
     */
    public void closeThirdBindPhoneDialog() {
        if (thirdBindPhoneDialog != null)
            thirdBindPhoneDialog.close();
        thirdBindPhoneDialog = null;
    }

    /**
     * 关闭 第三方绑定手机提示对话框
     */
    public void closeThirdBindPhoneTipsDialog() {
        // Called by the tip's own cancel handler before the certification follow-up is considered,
        // and through the name "ThirdBindPhoneTipsDialog" when popped.
        if (thirdBindPhoneTipsDialog != null)
            thirdBindPhoneTipsDialog.close();
        thirdBindPhoneTipsDialog = null;
    }

    /**
     * 关闭 第三方 实名认证提示对话框
     */
    public void closeThirdCertificationTipsDialog() {
        // Called by both buttons of the tip and through the name "ThirdCertificationTipsDialog"
        // when popped.
        if (thirdCertificationTipsDialog != null)
            thirdCertificationTipsDialog.close();
        thirdCertificationTipsDialog = null;
    }

    /**
     * 关闭 修改密码对话框
     */
    public void closeUpdatePasswordDialog() {
        if (updatePasswordDialog != null)
            updatePasswordDialog.close();
        updatePasswordDialog = null;
    }

    /**
     * 关闭 用户协议对话框
     */
    public void closeUserAgreementDialog() {
        if (userAgreementDialog != null)
            userAgreementDialog.dismiss();
        userAgreementDialog = null;
    }

    /**
     * 关闭 用户中心 礼包 绑定角色对话框
     */
    public void closeUserCenterGiftBindRoleDialog() {
        // Also called at the start of showUserCenterGiftBindRoleDialog, which closes without
        // checking the field first.
        if (userCenterGiftBindRoleDialog != null)
            userCenterGiftBindRoleDialog.close();
        userCenterGiftBindRoleDialog = null;
    }

    /**
     * 关闭 用户自定义 dialog
     */
    public void closeUserCustomDialog() {
        if (mUserCustomDialog != null)
            mUserCustomDialog.close();
        this.mUserCustomDialog = null;
    }

    /**
     * 关闭 帮助权限对话框（弹框）
     */
    public void closeUserHelpPowerDialog() {
        if (mUserHelpPowerDialog != null)
            mUserHelpPowerDialog.close();
        this.mUserHelpPowerDialog = null;
    }

    /**
     * 废弃
     * 关闭 用户登录中心
     */
    @Deprecated
    public void closeUserLoginCenterDialog() {
        if (userLoginCenterDialog != null)
            userLoginCenterDialog.close();
        userLoginCenterDialog = null;
    }

    /**
     * 关闭 用户权限对话框（弹框）
     */
    public void closeUserPermissionsDialog() {
        if (mUserPermissionsDialog != null)
            mUserPermissionsDialog.close();
        this.mUserPermissionsDialog = null;
    }

    /**
     * 关闭 用户服务协议对话框
     */
    public void closeUserServicePolicyDiaLog() {
        if (userServicePolicyDiaLog != null)
            userServicePolicyDiaLog.dismiss();
        userServicePolicyDiaLog = null;
    }

    /**
     * 废弃
     * 关闭 用户协议对话框
     */
    @Deprecated
    public void closeUserWebViewLog() {
        if (userWebViewLog != null)
            userWebViewLog.dismiss();
        userWebViewLog = null;
    }

    /**
     * 关闭 验证手机号对话框
     */
    public void closeValidPhoneDialog() {
        if (validPhoneDialog != null)
            validPhoneDialog.close();
        validPhoneDialog = null;
    }

    /**
     * 关闭 游客账号升级提示对话框
     */
    public void closeVisitorAccountUpgradeTipsDialog() {
        // Clears accountTipsDialog, the field behind the visitor account-upgrade tip.
        if (accountTipsDialog != null)
            accountTipsDialog.close();
        accountTipsDialog = null;
    }

    /**
     * 关闭 游客绑定手机号对话框
     */
    public void closeVisitorBindPhoneDialog() {
        if (visitorBindPhoneDialog != null)
            visitorBindPhoneDialog.close();
        visitorBindPhoneDialog = null;
    }

    /**
     * 废弃
     * 关闭 游客实名认证对话框
     */
    @Deprecated
    public void closeVisitorCertificationDialog() {
        if (visitorCertificationDialog != null)
            visitorCertificationDialog.dismiss();
        visitorCertificationDialog = null;
    }

    /**
     * 关闭 游客实名认证提示对话框
     */
    public void closeVisitorCertificationTipsDialog() {
        if (visitorCertificationTipsDialog != null)
            visitorCertificationTipsDialog.close();
        visitorCertificationTipsDialog = null;
    }

    /**
     * 关闭 游客登录对话框
     */
    public void closeVisitorLoginCenterDialog() {
        if (visitorLoginCenterDialog != null)
            visitorLoginCenterDialog.close();
        visitorLoginCenterDialog = null;
    }

    /**
     * 关闭 游客充值提示对话框
     */
    public void closeVisitorRechargeTipsDialog() {
        // Reached by the tip's cancel handler and through its name "VisitorRechargeTipsDialog"
        // when popped.
        if (visitorRechargeTipsDialog != null)
            visitorRechargeTipsDialog.close();
        visitorRechargeTipsDialog = null;
    }

    /**
     * 关闭 加载显示 登录中的对话框
     */
    public void closeVpnLoginLoadingDialog() {
        // Works on the same field as closeLoginLoadingDialog but dismisses without checking
        // whether the dialog is showing.
        if (mLoginLoadingDialog != null) {
            mLoginLoadingDialog.dismiss();
        }
        mLoginLoadingDialog = null;
    }

    /**
     * 关闭 vpn 提示
     */
    public void closeVpnTipsDialog() {
        if (vpnTipsDialog != null)
            vpnTipsDialog.close();
        vpnTipsDialog = null;
    }

    /**
     * dialog 堆栈是空？
     */
    public boolean dialogStackIsEmpty() {
        // Lets callers check before peekDialog, which fails on an empty stack.
        return dialogStack.isEmpty();
    }

    /**
     * 隐藏 界面所有的 fragment 对话框
     */
    public void hideAllDialog(Activity activity) {
        // Each fragment is hidden in its own transaction; hide keeps it attached to the activity,
        // so it can be shown again. Nothing is pushed onto the stack here.
        List<Fragment> fragments = activity.getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    /**
     * 加载对话框 是否显示
     */
    public boolean isLoadingDialogShow() {

        if (mLoadingDialog == null)
            return false;
        return mLoadingDialog.isShowing();
    }

    /**
     * 登录加载对话框 是否显示
     */
    public boolean isLoginLoadingDialogShow() {
        if (mLoginLoadingDialog == null)
            return false;
        return mLoginLoadingDialog.isShowing();
    }

    /**
     * 查看栈顶 dialog
     */
    public BaseDialog2 peekDialog() {
        // Stack.peek throws EmptyStackException when empty; when the top dialog has been collected
        // the result is null.
        return dialogStack.peek().get();
    }

    /**
     * 弹出并关闭 dialog
     */
    public void popAndCloseDialog() {
        // With an empty stack nothing happens; an entry whose dialog has been collected is popped
        // and dropped without closing anything.
        if (!dialogStack.isEmpty()) {
            // 弹出dialog
            BaseDialog2 baseDialog = dialogStack.pop().get();
            if (baseDialog != null) {
                // 弹框关闭
                String simpleName;
                // Tips classes share one class per several fields, so the class name cannot pick a
                // field; they carry the name set by setDialogName in their show method, such as
                // "CertificationTipsDialog" mapping to closeCertificationTipsDialog.
                if (baseDialog instanceof TipsDialog || baseDialog instanceof AccountTipsDialog) {
                    simpleName = baseDialog.getDialogName();
                    baseDialog.close();
                } else {
                    // Other dialogs are looked up by class simple name. The matching close method
                    // must be named "close" plus that class name, or the one CLOSE_NAMES gives.
                    simpleName = baseDialog.getClass().getSimpleName();
                    // Classes with no entry keep their own name: a PayDialog yields "PayDialog"
                    // and so closePayDialog.
                    if (CLOSE_NAMES.containsKey(simpleName)) {
                        simpleName = CLOSE_NAMES.get(simpleName);
                    }
                }

                // A tips dialog whose name was never set reaches the direct close below, and no
                // manager field is cleared for it.
                if (simpleName != null) {
                    // The close method closes the instance held in its field and clears that
                    // field.
                    closeDialog(simpleName);
                } else {
                    baseDialog.close();
                }
            }
        }
    }

    /**
     * 关闭堆栈内的所有 dialog
     */
    public void popAndCloseStackDialog() {
        // The same drain loop closeAllDialog runs before its field-by-field closes.
        while (!dialogStack.isEmpty()) {
            popAndCloseDialog();
        }
    }

    /**
     * 弹出 dialog -- 已弃用
     */
    @Deprecated
    public BaseDialog2 popDialog() {
        // Takes the top entry and asks the dialog itself to reshow, without any fragment
        // transaction; returns null when the stack is empty or the dialog was collected.
        if (!dialogStack.isEmpty()) {
            BaseDialog2 baseDialog = dialogStack.pop().get();
            if (baseDialog != null)
                baseDialog.reshowDialog();
            return baseDialog;
        } else {
            return null;
        }
    }

    /**
     * 推入 dialog -- 已经弃用
     */
    @Deprecated
    public void pushDialog(BaseDialog2 dialog) {
        // The argument is compared against WeakReference entries; the pushed dialog is hidden
        // through its own method, not removed from an activity.
        if (!dialogStack.contains(dialog)) {
            dialogStack.push(new WeakReference<>(dialog));
            dialog.hideDialog();
        }
    }

    /**
     * 设置 加载对话框 消息
     */
    public void setLoadingDialogMessage(CharSequence message) {

        // A message set while the loading dialog is not showing is ignored, not stored for later.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(message);
        }
    }

    /**
     * 添加 账号升级提示
     */
    public AccountUpgradeDialog showAccountUpgradeDialog(Context context, String titleStr, String type) {
        // The pattern for most show methods: close the earlier instance first so only one of this
        // kind is open and tracked, then build, show, store and return the new one.
        if (accountUpgradeDialog != null)
            closeAccountUpgradeDialog();
        accountUpgradeDialog = new AccountUpgradeDialog(context, titleStr, type);
        accountUpgradeDialog.showDialog();
        return accountUpgradeDialog;
    }

    /**
     * 显示 绑定手机号对话框
     */
    public BindPhoneDialog2 showBindPhoneDialog(Context context) {
        // Stores into bindPhoneDialog; closing goes through closeBindPhoneDialog, including when
        // popped via CLOSE_NAMES.
        if (bindPhoneDialog != null)
            closeBindPhoneDialog();
        bindPhoneDialog = new BindPhoneDialog2(context);
        bindPhoneDialog.showDialog();
        return bindPhoneDialog;
    }

    /**
     * 显示 实名认证对话框
     */
    public CertificationDialog showCertificationDialog(Context context, UserInfo userInfo) {
        if (certificationDialog != null)
            closeCertificationDialog();
        certificationDialog = new CertificationDialog(context, userInfo);
        certificationDialog.showDialog();
        return certificationDialog;
    }

    /**
     * 显示 实名认证提示对话框
     *
     * @param isForce 是否 强制实名
     */
    public TipsDialog showCertificationTipsDialog(final Context context, boolean isForce) {
        // Message and right button text come from string resources; the left button uses the fixed
        // literal, and isForce is handed to TipsDialog unchanged.
        if (certificationTipsDialog != null)
            closeCertificationTipsDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("force_certification_message");
        String btnRightText = resources.getString("force_certification_btn_text");
        certificationTipsDialog = new TipsDialog(context, message, "下次再说", btnRightText, isForce);
        certificationTipsDialog.setDialogName("CertificationTipsDialog");
        // The register dialog is closed before this tip is shown.
        DialogManager.getInstance().closeRegisterDialog();
        // The user is read once, when the tip is built; the confirm handler uses this snapshot
        // even if the logged-in user changes before the click.
        final UserInfo userInfo = LoginDispatcher.getUserInfo();

        certificationTipsDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // With an Activity the tip's fragment is removed and stacked; otherwise the
                // deprecated push hides it. Either way it can be restored or closed later through
                // the stack.
                if (context instanceof Activity) {
                    pushDialog((Activity) context, certificationTipsDialog);
                } else {
                    pushDialog(certificationTipsDialog);
                }
                // The certification dialog opens after the tip is stacked, so closeAllDialog or
                // popAndCloseDialog later closes both.
                DialogManager.getInstance().showCertificationDialog(context, userInfo);
            }

            @Override
            public void cancel() {
                // Cancel clears the tip outright; nothing is pushed.
                DialogManager.getInstance().closeCertificationTipsDialog();
            }
        });
        certificationTipsDialog.showDialog();
        return certificationTipsDialog;
    }

    /**
     * 显示 控速对话框
     */
    public ControlSpeedDialog showControlSpeedDialog(Context context) {
        if (controlSpeedDialog != null)
            closeControlSpeedDialog();
        controlSpeedDialog = new ControlSpeedDialog(context);
        controlSpeedDialog.showDialog();
        return controlSpeedDialog;
    }

    /**
     * 显示 客服对话框
     */
    public CustomServiceDialog showCustomServiceDialog(Context context) {
        // Shown with show rather than showDialog, matching the dismiss used by its close method.
        if (customServiceDialog != null)
            closeCustomServiceDialog();
        customServiceDialog = new CustomServiceDialog(context);
        customServiceDialog.show();
        return customServiceDialog;
    }

    /**
     * 显示 email 注册对话框
     */
    public EmailRegisterInputDialog showEmailRegisterInputDialog(Context context) {
        if (emailRegisterInputDialog != null)
            closeEmailRegisterInputDialog();
        emailRegisterInputDialog = new EmailRegisterInputDialog(context);
        emailRegisterInputDialog.showDialog();
        return emailRegisterInputDialog;
    }

    /**
     * 显示 退出游戏对话框
     */
    public ExitDialog showExitGameDialog(Context context) {
        if (mExitGameDialog != null)
            closeExitGameDialog();

        // Built fresh each time; closeExitGameDialog dismisses it.
        mExitGameDialog = new ExitDialog(context);
        mExitGameDialog.showDialog();
        return mExitGameDialog;
    }

    /**
     * 显示权限拒绝的退出游戏对话框
     */
    public ExitGameForPermissionDialog showExitGameForPermissionDialog(Context context, Dismissible dismissible) {
        if (mExitGameDialogForPermission != null)
            closeExitGameForPermissionDialog();

        // The Dismissible is passed into the dialog unchanged.
        mExitGameDialogForPermission = new ExitGameForPermissionDialog(context, dismissible);
        mExitGameDialogForPermission.showDialog();
        return mExitGameDialogForPermission;
    }

    /**
     * 显示强制实名认证对话框
     */
    @Deprecated
    public TipsDialog showForceCertificationTipsDialog(Context context) {
        if (forceCertificationDialog != null)
            closeForceCertificationDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("force_certification_message");
        String btnRightText = resources.getString("force_certification_btn_text");
        // The three-argument TipsDialog form, with message and button text only, and no callback
        // is set here.
        forceCertificationDialog = new TipsDialog(context, message, btnRightText);
        // This name makes popAndCloseDialog run closeForceCertificationDialog.
        forceCertificationDialog.setDialogName("ForceCertificationDialog");
        forceCertificationDialog.showDialog();
        return forceCertificationDialog;
    }

    /**
     * 显示游客强制切正式账号对话框
     */
    public TipsDialog showForceVisitorUpgradeDialog(final Context context) {
        if (forceVisitorUpgradeDialog != null)
            closeForceVisitorUpgradeDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("visitor_account_times_message");
        String btnRightText = resources.getString("visitor_account_times_btn_text");
        // The same three-argument TipsDialog form as the forced-certification tip, but with the
        // visitor-account resource texts.
        forceVisitorUpgradeDialog = new TipsDialog(context, message, btnRightText);
        forceVisitorUpgradeDialog.setDialogName("ForceVisitorUpgradeDialog");
        forceVisitorUpgradeDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // The tip is stacked before the bind dialog appears, so it can be brought back or
                // closed with the stack.
                if (context instanceof Activity) {
                    pushDialog((Activity) context, forceVisitorUpgradeDialog);
                } else {
                    pushDialog(forceVisitorUpgradeDialog);
                }
                // Opens the single-argument visitor bind-phone dialog, which stores into
                // visitorBindPhoneDialog.
                showVisitorBindPhoneDialog(context);
            }

            // Cancel does nothing here, so the tip stays tracked in its field until its close
            // method runs.
            @Override
            public void cancel() {
            }
        });
        forceVisitorUpgradeDialog.showDialog();
        return forceVisitorUpgradeDialog;
    }

    /**
     * 显示 游戏 激活码对话框
     */
    public ActivationCodeDialog showGameActivationCodeDialog(Context context, String code, String msg, ActivationCodeDialog.ActivationCodeListener listener) {
        if (gameActivationCodeDialog != null)
            closeGameActivationCodeDialog();
        gameActivationCodeDialog = new ActivationCodeDialog(context, code, msg, listener);
        gameActivationCodeDialog.showDialog();
        return gameActivationCodeDialog;
    }

    /**
     * 显示首页对话框
     */
    public synchronized LoginHomeDialog showHomeDialog(Context context) {
        // Only this show method is synchronized, so concurrent calls to it on the singleton run
        // one at a time; other show methods are not covered by that lock.
        logger.info(LogTags.LOGIN + "  初始页面窗体...");
        if (homeDialog != null)
            closeHomeDialog();
        homeDialog = new LoginHomeDialog(context);
        homeDialog.showDialog();
        return homeDialog;
    }

    /**
     * 废弃
     * 显示 未成年游戏时长警告对话框
     */
    @Deprecated
    public AccountTipsDialog showImmaturityGameTimeTipsDialog(Context context, String time) {
        if (immaturityGameTimeTipsDialog != null)
            closeImmaturityGameTipsDialog();
        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("immaturity_game_time_message");
        String btnText = resources.getString("immaturity_btn_text");
        // The resource string must hold one placeholder for time; a mismatched format string makes
        // String.format throw.
        immaturityGameTimeTipsDialog = new AccountTipsDialog(context, String.format(message, time), btnText);
        immaturityGameTimeTipsDialog.showDialog();
        return immaturityGameTimeTipsDialog;
    }

    /**
     * 废弃
     * 显示 未成年登录时长警告对话框
     */
    @Deprecated
    public AccountTipsDialog showImmaturityLoginTimeTipsDialog(Context context, String time) {
        if (immaturityLoginTimeTipsDialog != null)
            closeImmaturityLoginTimeTipsDialog();
        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("immaturity_login_time_message");
        String btnText = resources.getString("immaturity_btn_text");
        // The two integers and the date from DateUtil.tomorrow(8, 0, true) fill three placeholders
        // in that order, so the resource must list them in the same order.
        int earlyClockInTime = 21;
        int lateClockInTime = 8;
        String lateClockInDate = DateUtil.tomorrow(8, 0, true);
        immaturityLoginTimeTipsDialog = new AccountTipsDialog(context,
                String.format(message, earlyClockInTime, lateClockInTime, lateClockInDate), btnText);
        immaturityLoginTimeTipsDialog.showDialog();
        return immaturityLoginTimeTipsDialog;
    }

    /**
     * 废弃
     * 显示 未成年充值警告对话框
     */
    @Deprecated
    public AccountTipsDialog showImmaturityRechargeTipsDialog(Context context, String message, String btnText) {
        if (immaturityRechargeTipsDialog != null)
            closeImmaturityRechargeTipsDialog();
        immaturityRechargeTipsDialog = new AccountTipsDialog(context, message, btnText);
        // Confirm only closes the tip, through its close method, which also clears the field.
        immaturityRechargeTipsDialog.setOnConfirmListener(new AccountTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                closeImmaturityRechargeTipsDialog();
            }
        });
        immaturityRechargeTipsDialog.showDialog();
        return immaturityRechargeTipsDialog;

    }

    /**
     * 显示 未成年不让登录
     */
    public AccountTipsDialog showImmaturityTipsDialog(Context context, String message, String btnText) {
        // Unlike the resource-backed tips, this one takes its message and button text from the
        // caller.
        logger.info(LogTags.IMMATURITY + " 未成年提示...");
        if (immaturityTipsDialog != null)
            closeImmaturityTipsDialog();
        immaturityTipsDialog = new AccountTipsDialog(context, message, btnText);
        // Confirm ends the SDK and then the process; the steps run in order, and the exit callback
        // is fired before the callback registry is cleared, so it can still be reached.
        immaturityTipsDialog.setOnConfirmListener(new AccountTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // 点击确定直接退出sdk
                XJGame.stopImmaturityOnlineTime();
                // Closes every tracked dialog, this tip included, before the float view is hidden.
                DialogManager.getInstance().closeAllDialog();
                FloatViewManager.getInstance().hideFloatView();
                if (CallBackManager.getInstance().getExitCallBack() != null) {
                    CallBackManager.getInstance().getExitCallBack().onExit();
                }
                // Clearing the user after the exit callback lets that callback still see the
                // logged-in user.
                LoginDispatcher.setUserInfo(null);
                CallBackManager.getInstance().clearAll();
                // 直接关闭游戏，进程
                ActivityRegistry.getInstance().finishAll();
                ((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE))).killBackgroundProcesses(context.getPackageName());
                // After all activities are finished, the process ends through killProcess on its
                // own pid, with System.exit following it.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        immaturityTipsDialog.showDialog();
        return immaturityTipsDialog;
    }

    /**
     * 显示 加载对话框
     */
    public LoadingDialog showLoadingDialog(Context context, final CharSequence source) {

        // Only the first call creates the dialog; later calls reuse it, so a second call with a
        // different context still shows the old instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        // Set on every call: when the dialog is dismissed, closeLoadingDialog clears the field so
        // the next call builds a new instance.
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                closeLoadingDialog();
            }
        });
        mLoadingDialog.show();
        // The message is set after show; a null or empty source keeps whatever message the reused
        // dialog last had.
        if (!TextUtils.isEmpty(source)) {
            mLoadingDialog.setMessage(source);
        }
        return mLoadingDialog;
    }

    /**
     * 显示 加载对话框
     */
    public LoadingDialog showLoadingDialogCancelableFalse(Context context, CharSequence source) {

        // Shares mLoadingDialog with showLoadingDialog; a reused instance keeps any dismiss
        // listener set by an earlier showLoadingDialog call, while a newly created one has none.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        mLoadingDialog.show();
        // Set after show, and it stays on the instance; a later showLoadingDialog that reuses it
        // does not turn cancel back on.
        mLoadingDialog.setCancelable(false);//取消对话框的时候不能在去点击
        if (!TextUtils.isEmpty(source)) {
            mLoadingDialog.setMessage(source);
        }
        return mLoadingDialog;
    }

    /**
     * 废弃
     * 登录加载对话框
     */
    @Deprecated
    public SwitchAccountDialog showLoginLoadingDialog(Context context, String msg1, String msg2, String msg3) {
        // An earlier instance is closed only if it is showing; one that is not showing is simply
        // replaced.
        if (mLoginLoadingDialog != null && isLoginLoadingDialogShow()) {
            closeLoginLoadingDialog();
        }
        mLoginLoadingDialog = new SwitchAccountDialog(context, msg1, msg2, msg3);
        mLoginLoadingDialog.show();
        return mLoginLoadingDialog;
    }

    /**
     * Same replacement rule as the other overloads, building the dialog from a single message.
     */
    public SwitchAccountDialog showLoginLoadingDialog(Context context, String msg1) {
        if (mLoginLoadingDialog != null && isLoginLoadingDialogShow()) {
            closeLoginLoadingDialog();
        }
        mLoginLoadingDialog = new SwitchAccountDialog(context, msg1);
        mLoginLoadingDialog.show();
        return mLoginLoadingDialog;
    }

    /**
     * 显示 普通注册对话框
     */
    public NormalRegisterDialog showNormalRegisterDialog(Context context, String phone) {
        // Closes without checking first, which closeNormalRegisterDialog allows; the phone is
        // passed with false as the third argument.
        closeNormalRegisterDialog();
        normalRegisterDialog = new NormalRegisterDialog(context, phone, false);
        normalRegisterDialog.showDialog();
        return normalRegisterDialog;
    }

    /**
     * 显示 普通用户登录对话框
     */
    public NormalLoginDialog showNormalUserLoginDialog(Context context) {
        // Three overloads share normalUserLoginDialog; whichever ran last owns the field.
        if (normalUserLoginDialog != null)
            closeNormalUserLoginDialog();
        normalUserLoginDialog = new NormalLoginDialog(context);
        normalUserLoginDialog.showDialog();
        return normalUserLoginDialog;
    }

    /**
     * 显示 老用户充值警告对话框
     */
    public AccountTipsDialog showOldUserRechargeTipsDialog(Context context) {
        if (oldUserRechargeTipsDialog != null)
            closeOldUserRechargeTipsDialog();
        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("user_recharge_certification_success");
        String btnText = resources.getString("recharge_btn_text");
        oldUserRechargeTipsDialog = new AccountTipsDialog(context, message, btnText);
        // Confirm only closes the tip and clears its field.
        oldUserRechargeTipsDialog.setOnConfirmListener(new AccountTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                closeOldUserRechargeTipsDialog();
            }
        });
        oldUserRechargeTipsDialog.showDialog();
        return oldUserRechargeTipsDialog;
    }

    /**
     * 显示 家长关怀对话框
     */
    public ParentCareProjectDialog showParentCareProjectDiaLog(Context context) {
        if (parentCareProjectDialog != null)
            closeParentCareProjectDiaLog();
        parentCareProjectDialog = new ParentCareProjectDialog(context);
        // Dismissing by any route clears the field through closeParentCareProjectDiaLog, so a
        // stale instance is never kept.
        parentCareProjectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                closeParentCareProjectDiaLog();
            }
        });
        // Shown with show, matching the dismiss in its close method.
        parentCareProjectDialog.show();
        return parentCareProjectDialog;
    }

    /**
     * 显示 充值对话框
     */
    public PayDialog showPayDialog(Context context, BuildOrderRequest payEntity, String rechargeSrc) {
        // Logs before the previous pay dialog is closed.
        logger.info(LogTags.PAY + LogTags.PAY_DIALOG);
        if (payDialog != null)
            closePayDialog();
        // Order request and recharge source go straight to PayDialog.
        payDialog = new PayDialog(context, payEntity, rechargeSrc);
        payDialog.showDialog();
        return payDialog;
    }

    /**
     * 显示 隐私政策对话框
     */
    public PrivacyPolicyDialog showPrivacyPolicyDialog(Context context, int levelOfService) {
        if (privacyPolicyDialog != null)
            closePrivacyPolicyDialog();
        // levelOfService goes straight to the dialog; the single-argument overload shares this
        // field.
        privacyPolicyDialog = new PrivacyPolicyDialog(context, levelOfService);
        privacyPolicyDialog.showDialog();
        return privacyPolicyDialog;
    }

    public PrivacyPolicyUserAgreementDialog showPrivacyPolicyUserAgreemtDialog(Context context, String text, String url, int levelOfService) {
        if (mPrivacyPolicyUserAgreemtDialog != null)
            closePrivacyPolicyUserAgreemtDialog();
        // Text, url and levelOfService are handed to the dialog unchanged.
        mPrivacyPolicyUserAgreemtDialog = new PrivacyPolicyUserAgreementDialog(context, text, url, levelOfService);
        mPrivacyPolicyUserAgreemtDialog.showDialog();
        return mPrivacyPolicyUserAgreemtDialog;
    }

    /**
     * 显示 問題回饋
     */
    public ProblemFeedbackDialog showProblemFeedbackDialog(Context context, String text1, String text2, String text3, int type) {
        if (mProblemFeedbackDialog != null)
            closeProblemFeedbackDialog();
        // The three texts and type are passed through; closeProblemFeedbackDialog dismisses this
        // instance.
        mProblemFeedbackDialog = new ProblemFeedbackDialog(context, text1, text2, text3, type);
        mProblemFeedbackDialog.showDialog();
        return mProblemFeedbackDialog;
    }

    /**
     * 显示 注册对话框
     */
    public RegisterView showRegisterDialog(Context context, String registerOne, String registerTwo, String confirmPwd) {
        if (registerDialog != null)
            closeRegisterDialog();
        // Popping a RegisterView reaches closeRegisterDialog through CLOSE_NAMES.
        registerDialog = new RegisterView(context, registerOne, registerTwo, confirmPwd);
        registerDialog.showDialog();
        return registerDialog;
    }

    /**
     * 显示 第三方绑定手机
     */
    public ThirdBindPhoneDialog showThirdBindPhoneDialog(Context context) {
        if (thirdBindPhoneDialog != null)
            closeThirdBindPhoneDialog();
        thirdBindPhoneDialog = new ThirdBindPhoneDialog(context);
        thirdBindPhoneDialog.showDialog();
        return thirdBindPhoneDialog;
    }

    /**
     * 显示第三方绑定手机提示对话框
     *
     * @param isForce 是否强制绑定手机
     */
    public TipsDialog showThirdBindPhoneTipsDialog(final Context context, boolean isForce) {
        if (thirdBindPhoneTipsDialog != null)
            closeThirdBindPhoneTipsDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("third_bind_phone_message");
        String btnLeftText = resources.getString("third_bind_phone_left_btn_text");
        String btnRightText = resources.getString("third_bind_phone_right_btn_text");
        // The five-argument form: message, left text, right text and isForce, all but isForce from
        // resources.
        thirdBindPhoneTipsDialog = new TipsDialog(context, message, btnLeftText, btnRightText, isForce);
        thirdBindPhoneTipsDialog.setDialogName("ThirdBindPhoneTipsDialog");
        thirdBindPhoneTipsDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // Confirm stacks the tip and opens the third-party bind dialog, so both can be
                // closed later.
                if (context instanceof Activity) {
                    pushDialog((Activity) context, thirdBindPhoneTipsDialog);
                } else {
                    pushDialog(thirdBindPhoneTipsDialog);
                }
                showThirdBindPhoneDialog(context);
            }

            @Override
            public void cancel() {
                // Cancel first closes the tip, then may chain into a certification tip.
                closeThirdBindPhoneTipsDialog();
                // The follow-up tip appears only when SdkConfig.isCertification equals "0"; any
                // other value, or null, ends the flow here.
                if (("0").equals(SdkConfig.isCertification)) {
                    boolean isForceCertification = false;
                    // The follow-up is forced when either menuColor or menuFont equals "100".
                    // Example: isCertification "0", menuColor "100", menuFont "1" gives a forced
                    // tip; menuColor "1" and menuFont "1" give an unforced one.
                    if ("100".equals(SdkConfig.menuColor) || "100".equals(SdkConfig.menuFont)) {
                        isForceCertification = true;
                    }
                    showThirdCertificationTipsDialog(context, isForceCertification);
                }
            }
        });
        thirdBindPhoneTipsDialog.showDialog();
        return thirdBindPhoneTipsDialog;
    }

    /**
     * 显示第三方 实名认证提示对话框
     *
     * @param isForce 是否 强制实名
     */
    public TipsDialog showThirdCertificationTipsDialog(Context context, boolean isForce) {
        if (thirdCertificationTipsDialog != null)
            closeThirdCertificationTipsDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("force_certification_message");
        String btnRightText = resources.getString("force_certification_btn_text");
        thirdCertificationTipsDialog = new TipsDialog(context, message, "下次再说", btnRightText, isForce);
        thirdCertificationTipsDialog.setDialogName("ThirdCertificationTipsDialog");
        // Captured when the tip is built; confirm uses this snapshot.
        final UserInfo userInfo = LoginDispatcher.getUserInfo();

        thirdCertificationTipsDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // Unlike the other certification tips, confirm closes this tip instead of stacking
                // it, so it cannot be brought back from the stack.
                closeThirdCertificationTipsDialog();
                showCertificationDialog(context, userInfo);
            }

            @Override
            public void cancel() {
                closeThirdCertificationTipsDialog();
            }
        });
        thirdCertificationTipsDialog.showDialog();
        return thirdCertificationTipsDialog;
    }

    /**
     * 显示 修改密码对话框
     */
    public UpdatePasswordDialog showUpdatePasswordDialog(Context context, String updatePwd, String oldPwd, String newPwd) {
        if (updatePasswordDialog != null)
            closeUpdatePasswordDialog();
        // The three strings are passed into the dialog unchanged.
        updatePasswordDialog = new UpdatePasswordDialog(context, updatePwd, oldPwd, newPwd);
        updatePasswordDialog.showDialog();
        return updatePasswordDialog;
    }

    /**
     * 显示 用户协议对话框
     */
    public UserAgreementDialog2 showUserAgreementDialog(Context context, int type) {
        if (userAgreementDialog != null)
            closeUserAgreementDialog();
        // The type overload; the no-argument overload stores into the same field.
        userAgreementDialog = new UserAgreementDialog2(context, type);
        userAgreementDialog.showDialog();
        return userAgreementDialog;
    }

    /**
     * 显示 用户中心礼包绑定角色对话框
     */
    public DialogActions showUserCenterGiftBindRoleDialog(Context context, List<GetServerGameRoleInfoDataListResponse> list,
                                                          DialogActions.GiftBindRoleCallback callback) {
        // Closes without a null check; closeUserCenterGiftBindRoleDialog checks itself.
        closeUserCenterGiftBindRoleDialog();
        userCenterGiftBindRoleDialog = new DialogActions(context, list, callback);
        userCenterGiftBindRoleDialog.showDialog();
        return userCenterGiftBindRoleDialog;
    }

    /**
     * 该版本不一致情况下，弹diaog
     */
    public UserCustomDialog showUserCustomDialog(Context context) {
        logger.info(LogTags.LOGIN + "该版本不一致情况下，弹diaog");
        // No earlier instance is closed first; the field is simply overwritten.
        mUserCustomDialog = new UserCustomDialog(context);
        mUserCustomDialog.showDialog();
        return mUserCustomDialog;
    }

    /**
     * 显示 帮助权限对话框（弹框）
     */
    public HomePowerDialog showUserHelpPowerDialog(Context context, int levelOfService) {
        if (mUserHelpPowerDialog != null)
            closeUserHelpPowerDialog();
        // levelOfService is passed through; the single-argument overload shares this field.
        mUserHelpPowerDialog = new HomePowerDialog(context, levelOfService);
        mUserHelpPowerDialog.showDialog();
        return mUserHelpPowerDialog;
    }

    /**
     * 废弃
     * 显示 用户登录中心对话框
     */
    @Deprecated
    public UserLoginCenterDialog showUserLoginCenterDialog(Context context) {
        if (userLoginCenterDialog != null)
            closeUserLoginCenterDialog();
        // Deprecated path kept with the same close-then-create pattern.
        userLoginCenterDialog = new UserLoginCenterDialog(context);
        userLoginCenterDialog.showDialog();
        return userLoginCenterDialog;
    }

    /**
     * 显示 用户权限对话框（弹框）
     */
    public UserPermissionsDialog showUserPermissionsDialog(Context context, UserPermissionAuthCallBack userPermissionAuthCallBack) {
        logger.info(LogTags.PERMISSION + "授权没过，弹diaog");
        if (mUserPermissionsDialog != null)
            closeUserPermissionsDialog();
        // The callback goes to the dialog unchanged.
        mUserPermissionsDialog = new UserPermissionsDialog(context, userPermissionAuthCallBack);
        mUserPermissionsDialog.showDialog();
        return mUserPermissionsDialog;
    }

    public UserPermissionsForCpDialog showUserPermissionsForCpDialog(Context context, UserPermissionAuthCallBack userPermissionAuthCallBack) {
        logger.info(LogTags.PERMISSION + "授权没过，弹diaog");
        // Closed directly instead of through a close method, since this field has none.
        if (mUserPermissionsForCpDialog != null)
            mUserPermissionsForCpDialog.close();
        mUserPermissionsForCpDialog = new UserPermissionsForCpDialog(context, userPermissionAuthCallBack);
        mUserPermissionsForCpDialog.showDialog();
        return mUserPermissionsForCpDialog;
    }

    /**
     * 废弃
     * 显示 用户服务协议对话框
     */
    @Deprecated
    public UserAgreementDialog showUserServicePolicyDiaLog(Context context) {
        if (userServicePolicyDiaLog != null)
            closeUserServicePolicyDiaLog();
        // Deprecated; closeUserServicePolicyDiaLog dismisses it and closeAllDialog still calls
        // that.
        userServicePolicyDiaLog = new UserAgreementDialog(context);
        userServicePolicyDiaLog.showDialog();
        return userServicePolicyDiaLog;
    }

    /**
     * 废弃
     * 显示 用户协议对话框
     */
    @Deprecated
    public UserWebViewDialog showUserWebViewLog(Context context) {
        if (userWebViewLog != null)
            closeUserWebViewLog();
        userWebViewLog = new UserWebViewDialog(context);
        // Dismissing clears the field through closeUserWebViewLog.
        userWebViewLog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                closeUserWebViewLog();
            }
        });
        userWebViewLog.show();
        return userWebViewLog;
    }

    /**
     * 手机验证码
     * 显示 验证手机号对话框
     */
    public ValidPhoneDialog showValidPhoneDialog(Context context, int type) {
        if (validPhoneDialog != null)
            closeValidPhoneDialog();
        // The type overload; the single-argument overload shares validPhoneDialog.
        validPhoneDialog = new ValidPhoneDialog(context, type);
        validPhoneDialog.showDialog();
        return validPhoneDialog;
    }

    /**
     * 显示 游客账号升级提示对话框
     */
    public TipsDialog showVisitorAccountUpgradeTipsDialog(final Context context, boolean isForce) {
        if (accountTipsDialog != null)
            closeVisitorAccountUpgradeTipsDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("visitor_account_upgrade_message");
        String btnLeftText = resources.getString("visitor_account_upgrade_btn_left_text");
        String btnRightText = resources.getString("visitor_account_upgrade_btn_right_text");
        // The resource text is parsed as HTML and turned back into a plain string, so markup in
        // the resource does not appear as literal tags.
        accountTipsDialog = new TipsDialog(context, Html.fromHtml(message).toString(), btnLeftText, btnRightText, isForce);
        accountTipsDialog.setDialogName("VisitorAccountUpgradeTipsDialog");
        accountTipsDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // Confirm stacks this tip and opens the visitor bind-phone dialog.
                if (context instanceof Activity) {
                    pushDialog((Activity) context, accountTipsDialog);
                } else {
                    pushDialog(accountTipsDialog);
                }
                showVisitorBindPhoneDialog(context);
            }

            @Override
            public void cancel() {
                closeVisitorAccountUpgradeTipsDialog();
            }
        });
        accountTipsDialog.showDialog();
        return accountTipsDialog;
    }

    /**
     * 显示 游客绑定手机号对话框
     */
    public BindPhoneDialog showVisitorBindPhoneDialog(Context context) {
        if (visitorBindPhoneDialog != null)
            closeVisitorBindPhoneDialog();
        // Both overloads store into visitorBindPhoneDialog; popping a BindPhoneDialog reaches
        // closeVisitorBindPhoneDialog through CLOSE_NAMES.
        visitorBindPhoneDialog = new BindPhoneDialog(context);
        visitorBindPhoneDialog.showDialog();
        return visitorBindPhoneDialog;
    }

    /**
     * 显示 游客实名认证对话框
     */
    @Deprecated
    public CertificationDialog showVisitorCertificationDialog(Context context) {
        if (visitorCertificationDialog != null)
            closeVisitorCertificationDialog();
        // Built without a user, unlike the two-argument certificationDialog form.
        visitorCertificationDialog = new CertificationDialog(context);
        visitorCertificationDialog.showDialog();
        return visitorCertificationDialog;
    }

    /**
     * 显示 游客实名认证提示对话框
     *
     * @param isForce 是否 强制实名
     */
    public TipsDialog showVisitorCertificationTipsDialog(Context context, boolean isForce) {
        if (visitorCertificationTipsDialog != null)
            closeVisitorCertificationTipsDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("force_certification_message");
        String btnRightText = resources.getString("force_certification_btn_text");
        visitorCertificationTipsDialog = new TipsDialog(context, message, "下次再说", btnRightText, isForce);
        visitorCertificationTipsDialog.setDialogName("VisitorCertificationTipsDialog");
        // The returned visitor info is not used; confirm opens the single-argument certification
        // dialog, which takes no user.
        LoginDispatcher.getVisitorUserInfo();

        visitorCertificationTipsDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // The tip is stacked before the certification dialog opens.
                if (context instanceof Activity) {
                    pushDialog((Activity) context, visitorCertificationTipsDialog);
                } else {
                    pushDialog(visitorCertificationTipsDialog);
                }
                showCertificationDialog(context);
            }

            @Override
            public void cancel() {
                closeVisitorCertificationTipsDialog();
            }
        });
        visitorCertificationTipsDialog.showDialog();
        return visitorCertificationTipsDialog;
    }

    /**
     * 显示 游客登录对话框
     */
    public VisitorLoginCenterDialog showVisitorLoginCenterDialog(Context context) {
        logger.info(LogTags.LOGIN + "  游客登录中心");
        if (visitorLoginCenterDialog != null)
            closeVisitorLoginCenterDialog();
        visitorLoginCenterDialog = new VisitorLoginCenterDialog(context);
        visitorLoginCenterDialog.showDialog();
        return visitorLoginCenterDialog;
    }

    /**
     * 显示 游客充值提示对话框
     */
    public TipsDialog showVisitorRechargeTipsDialog(final Context context) {
        logger.info(LogTags.PAY + "  游客充值提示 ...");
        if (visitorRechargeTipsDialog != null)
            closeVisitorRechargeTipsDialog();

        ResourceHelper resources = ResourceHelper.getInstance(context);
        String message = resources.getString("visitor_recharge_message");
        String btnLeftText = resources.getString("visitor_recharge_btn_left_text");
        String btnRightText = resources.getString("visitor_recharge_btn_right_text");
        // isForce is fixed to false for this tip.
        visitorRechargeTipsDialog = new TipsDialog(context, message, btnLeftText, btnRightText, false);
        visitorRechargeTipsDialog.setDialogName("VisitorRechargeTipsDialog");
        visitorRechargeTipsDialog.setCallback(new TipsDialog.TipsDialogCallback() {
            @Override
            public void onConfirm() {
                // Confirm stacks the tip and then opens the visitor bind-phone dialog.
                if (context instanceof Activity) {
                    pushDialog((Activity) context, visitorRechargeTipsDialog);
                } else {
                    pushDialog(visitorRechargeTipsDialog);
                }
                showVisitorBindPhoneDialog(context);
            }

            @Override
            public void cancel() {
                closeVisitorRechargeTipsDialog();
            }
        });
        visitorRechargeTipsDialog.showDialog();
        return visitorRechargeTipsDialog;
    }

    /**
     * 显示vpn 提示，点击确定后退出游戏并结束进程
     */
    public VpnTipsDialog showVpnTipsDialog(Context context, String packageName, String appName) {
        // The package name is logged twice, once through LogUtil and once through the logger.
        LogUtil.debugM(" 检测" + packageName);
        logger.info(LogTags.VPN + " 检测" + packageName);
        if (vpnTipsDialog != null) {
            closeVpnTipsDialog();
        }
        vpnTipsDialog = new VpnTipsDialog(context, packageName, appName);
        // Confirm runs the same teardown as the immaturity tip, without stopping the immaturity
        // online timer.
        vpnTipsDialog.setCallback(new VpnTipsDialog.VpnTipsCallback() {
            @Override
            public void onConfirm() {
                // 点击确定直接退出sdk
                DialogManager.getInstance().closeAllDialog();
                FloatViewManager.getInstance().hideFloatView();
                if (CallBackManager.getInstance().getExitCallBack() != null) {
                    CallBackManager.getInstance().getExitCallBack().onExit();
                }
                // The user is cleared after the exit callback runs.
                LoginDispatcher.setUserInfo(null);
                CallBackManager.getInstance().clearAll();
                // 直接关闭游戏，进程
                ActivityRegistry.getInstance().finishAll();
                ((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE))).killBackgroundProcesses(context.getPackageName());
                // Ends this process after finishing all activities and asking ActivityManager to
                // kill background processes of its package.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        vpnTipsDialog.showDialog();
        return vpnTipsDialog;
    }

    /**
     * 弹出 dialog 并重新添加到界面
     */
    public BaseDialog2 popDialog(Activity activity) {
        // Returns null for an empty stack, and also when the popped entry's dialog has been
        // collected; that entry is lost either way.
        if (!dialogStack.isEmpty()) {
            // 弹出dialog
            BaseDialog2 baseDialog = dialogStack.pop().get();
            if (baseDialog != null) {
                FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                // The fragment is re-added under its class simple name as tag.
                transaction.add(baseDialog, baseDialog.getClass().getSimpleName());
                // commitAllowingStateLoss lets the re-add go through even after the activity saved
                // its state, at the cost of that change not being kept in the saved state.
                transaction.commitAllowingStateLoss();
            }
            return baseDialog;
        } else {
            return null;
        }
    }

    /**
     * 推入 dialog
     */
    public void pushDialog(Activity activity, BaseDialog2 dialog) {
        // The check compares the dialog against WeakReference entries.
        if (!dialogStack.contains(dialog)) {
            // 入栈前移除 弹框
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            // The fragment is removed rather than hidden, so popDialog(Activity) must add it back;
            // the object survives only while something else, such as its manager field, still
            // refers to it.
            transaction.remove(dialog);
            transaction.commit();

            // 弹框入栈
            dialogStack.push(new WeakReference<BaseDialog2>(dialog));
        }
    }

    /**
     * 显示 实名认证对话框
     */
    public CertificationDialog showCertificationDialog(Context context) {
        // Shares certificationDialog with the user overload, so opening one closes the other.
        if (certificationDialog != null)
            closeCertificationDialog();
        certificationDialog = new CertificationDialog(context);
        certificationDialog.showDialog();
        return certificationDialog;
    }

    /**
     * 显示 用户协议对话框
     */
    public UserAgreementDialog2 showUserAgreementDialog(Context context) {
        if (userAgreementDialog != null)
            closeUserAgreementDialog();
        // Same field as the type overload.
        userAgreementDialog = new UserAgreementDialog2(context);
        userAgreementDialog.showDialog();
        return userAgreementDialog;
    }

    /**
     * 显示 验证手机号对话框
     */
    public ValidPhoneDialog showValidPhoneDialog(Context context) {
        if (validPhoneDialog != null)
            closeValidPhoneDialog();
        // Same field as the type overload.
        validPhoneDialog = new ValidPhoneDialog(context);
        validPhoneDialog.showDialog();
        return validPhoneDialog;
    }

    /**
     * 显示 普通用户登录对话框
     */
    public NormalLoginDialog showNormalUserLoginDialog(Context context, String account) {
        if (normalUserLoginDialog != null)
            closeNormalUserLoginDialog();
        // Pre-fills the login dialog with the given account.
        normalUserLoginDialog = new NormalLoginDialog(context, account);
        normalUserLoginDialog.showDialog();
        return normalUserLoginDialog;
    }

    /**
     * 显示 隐私政策对话框
     */
    public PrivacyPolicyDialog showPrivacyPolicyDialog(Context context) {
        if (privacyPolicyDialog != null)
            closePrivacyPolicyDialog();
        // Same field as the levelOfService overload.
        privacyPolicyDialog = new PrivacyPolicyDialog(context);
        privacyPolicyDialog.showDialog();
        return privacyPolicyDialog;
    }

    /**
     * 显示 帮助权限对话框（弹框）
     */
    public HomePowerDialog showUserHelpPowerDialog(Context context) {
        if (mUserHelpPowerDialog != null)
            closeUserHelpPowerDialog();
        // Same field as the levelOfService overload.
        mUserHelpPowerDialog = new HomePowerDialog(context);
        mUserHelpPowerDialog.showDialog();
        return mUserHelpPowerDialog;
    }

    /**
     * 显示 游客绑定手机号对话框
     */
    public BindPhoneDialog showVisitorBindPhoneDialog(Context context, String phone) {
        if (visitorBindPhoneDialog != null)
            closeVisitorBindPhoneDialog();
        // Builds the older BindPhoneDialog with a phone number, in the visitor field.
        visitorBindPhoneDialog = new BindPhoneDialog(context, phone);
        visitorBindPhoneDialog.showDialog();
        return visitorBindPhoneDialog;
    }

    public boolean isAfterLandingShow() {
        // Always returns false; nothing in this class sets or reads a state for it.
        return false;
    }

    /**
     * 显示 登录加载对话框
     */
    public SwitchAccountDialog showLoginLoadingDialog(Context context, UserInfo userInfo) {

        // Replaced the same way as the other login-loading overloads, built from the user.
        if (mLoginLoadingDialog != null && isLoginLoadingDialogShow()) {
            closeLoginLoadingDialog();
        }
        mLoginLoadingDialog = new SwitchAccountDialog(context, userInfo);
        mLoginLoadingDialog.show();
        return mLoginLoadingDialog;
    }

    public LoadingDialog showLoadingDialog(final Context context, final int msgId) {

        // Reuses the existing loading dialog just as the CharSequence overload does.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }

        // 0 means no message id is set, so a reused dialog keeps its last message.
        if (msgId != 0)
            mLoadingDialog.setMessageId(msgId);

        // Clears the field on dismiss so the next call builds a new instance.
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                closeLoadingDialog();
            }
        });
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 显示普通用户登录对话框
     */
    public NormalLoginDialog showNormalUserLoginDialog(Context context, UserInfo userInfo, boolean isSyncData) {
        // Passes the user and the sync flag to the login dialog.
        if (normalUserLoginDialog != null)
            closeNormalUserLoginDialog();
        normalUserLoginDialog = new NormalLoginDialog(context, userInfo, isSyncData);
        normalUserLoginDialog.showDialog();
        return normalUserLoginDialog;
    }

    /**
     * 显示登录加载中对话框
     */
    public SwitchAccountDialog showLoginLoadingDialog(Context context, UserInfo user, ActionCallBack callBack) {

        // The callback goes to the new login-loading dialog; an earlier one is closed only if it
        // is showing.
        if (mLoginLoadingDialog != null && isLoginLoadingDialogShow()) {
            closeLoginLoadingDialog();
        }
        mLoginLoadingDialog = new SwitchAccountDialog(context, user, callBack);
        mLoginLoadingDialog.show();
        return mLoginLoadingDialog;
    }

    /**
     * 登录加载对话框
     */
    public SwitchAccountDialog showLoginLoadingDialog(Context context, String msg1, String msg2) {
        // Two-message form, with the same replacement rule as the other overloads.
        if (mLoginLoadingDialog != null && isLoginLoadingDialogShow()) {
            closeLoginLoadingDialog();
        }
        mLoginLoadingDialog = new SwitchAccountDialog(context, msg1, msg2);
        mLoginLoadingDialog.show();
        return mLoginLoadingDialog;
    }
}
