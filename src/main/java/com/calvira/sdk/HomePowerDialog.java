/*
 * Dialog with buttons for the privacy policy, the user agreement, feedback and back. The int type
 * passed in travels to every dialog opened from here and picks where back leads. Feedback first
 * needs storage permission, asked of the system and then through the SDK's own permission dialog.
 * Once granted, it records the grant, uploads feedback logs, clears crash logs, and after 300 ms
 * dismisses itself and opens the problem feedback dialog. The feedback button's visibility follows
 * SdkConfig.mobileFeedbackButtonStatus when the views are bound.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calvira.sdk.callback.UserPermissionAuthCallBack;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class HomePowerDialog extends BaseDialog2 implements View.OnClickListener, View.OnFocusChangeListener {

    private static Logger logger = Logger.getLogger(HomePowerDialog.class);

    private ImageView backButton;
    private Button policyButton;
    private Button agreementButton;
    private Button feedbackButton;
    /**
     * Defaults to 0 with the one-argument constructor, and openTargetDialog treats 0 like any
     * unlisted value.
     */
    int type;

    public HomePowerDialog(Context context) {
        super(context);
    }

    public HomePowerDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Runs after the back button closes this dialog: 1 clears the session, 3 opens the visitor
     * login center, 4 opens nothing, and 2 or any other value opens the home dialog.
     */
    private void openTargetDialog() {
        if (type == 1) {
            SdkSessionManager.getInstance(context).clearSession();
        } else if (type == 2) {
            DialogManager.getInstance().showHomeDialog(context);
        } else if (type == 3) {
            DialogManager.getInstance().showVisitorLoginCenterDialog(context);
        } else if (type == 4) {

        } else {
            DialogManager.getInstance().showHomeDialog(context);
        }
    }

    private void checkStoragePermission() {
        PermissionHelper.requestPermissions(context, new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
        }, new PermissionResultCallback() {
            @Override
            public void onResult(boolean grantedAll) {
                // When the system grant fails, the SDK's own permission dialog gets a second
                // chance; its failure callback does nothing, so the dialog stays open.
                if (grantedAll) {
                    onPermissionGranted();
                } else {
                    logger.info(LogTags.e + "feedback_question没过，feedback_question失败...");

                    DialogManager.getInstance().showUserPermissionsDialog(context, new UserPermissionAuthCallBack() {
                        @Override
                        public void onAuthSuccess() {
                            onPermissionGranted();
                        }

                        @Override
                        public void onAuthFailed() {

                        }
                    });
                }
            }
        });
    }

    private void bindViews() {
        backButton = (ImageView) ResourceHelper.getInstance(context)
                .findViewByName(rootView, "power_icon_back");
        policyButton = (Button) ResourceHelper.getInstance(context)
                .findViewByName(rootView, "power_policy");
        agreementButton = (Button) ResourceHelper.getInstance(context)
                .findViewByName(
                        rootView, "power_agreement");
        feedbackButton = (Button) ResourceHelper.getInstance(context)
                .findViewByName(
                        rootView, "feedback_question");
        // Only "101" hides and "100" shows the feedback button; an empty or other value leaves the
        // layout's own visibility.
        String localeCode = SdkConfig.mobileFeedbackButtonStatus;
        if (!TextUtils.isEmpty(localeCode)) {
            if ("101".equals(localeCode)) {
                LogUtil.debug("mobileFeedbackButtonStatus   = " + localeCode);
                feedbackButton.setVisibility(View.GONE);
            } else if ("100".equals(localeCode)) {
                LogUtil.debug("mobileFeedbackButtonStatus   = " + localeCode);
                feedbackButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onPermissionGranted() {
        logger.info(LogTags.e + " PermissionUtil：[  ] ");
        // The grant is stored under "isStorageInfo" in ChannelPrefs as well as held in SdkConfig.
        SdkConfig.emulatorAllowed = true;
        ChannelPrefs.getInstance(context).putBoolean("isStorageInfo", SdkConfig.emulatorAllowed);

        FeedbackLogUploader.uploadFeedbackLogs(context, false);

        CrashLogHelper.cleanCrashLogs(context);

        try {
            Handler handler = new Handler();
            // The 300 ms delay comes before dismissing and opening the feedback dialog, which gets
            // "102", today's date as yyyy-MM-dd, an empty string and this dialog's type.
            handler.postDelayed(new Runnable() {
                public void run() {
                    dismiss();
                    Date date = new Date(System.currentTimeMillis());// 获取当前的时间
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DialogManager.getInstance().showProblemFeedbackDialog(context, "102", dateFormat.format(date), "", type);
                }
            }, 300);
        } catch (Exception e) {
            LogUtil.debugM("feedback_question Exception");
            e.printStackTrace();
        }
    }

    @Override
    public void registerListeners() {
        backButton.setOnClickListener(this);
        policyButton.setOnClickListener(this);
        agreementButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        // Set here rather than in the constructor, so every time listeners are registered the
        // dialog can't be closed by cancel.
        setCancelable(false);
    }

    @Override
    public void unregisterListeners() {
        backButton.setOnClickListener(null);
        policyButton.setOnClickListener(null);
        feedbackButton.setOnClickListener(null);
        agreementButton.setOnClickListener(null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == policyButton.getId()) {
            DialogManager.getInstance().showPrivacyPolicyDialog(context, type);
        } else if (id == agreementButton.getId()) {
            DialogManager.getInstance().showUserAgreementDialog(context, type);
        } else if (id == backButton.getId()) {
            // The help dialog is closed through DialogManager before openTargetDialog opens the
            // next one.
            DialogManager.getInstance().closeUserHelpPowerDialog();
            openTargetDialog();
        } else if (id == feedbackButton.getId()) {
            checkStoragePermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context)
                .inflateLayout("dialog_home_power");
        bindViews();
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
