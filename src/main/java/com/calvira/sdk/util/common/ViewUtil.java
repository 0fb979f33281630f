package com.calvira.sdk.util.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.widget.TimeTextView;

/**
 * View helpers shared by the login, register and user-center screens.
 */
public class ViewUtil {

    public static void clearInput(EditText input) {
        input.setText("");
    }

    /**
     * Shows or hides the password, keeps the cursor at the end, and marks the eye icon selected
     * while the password shows.
     */
    public static void isShowPassword(Context context, EditText input, boolean show, ImageView icon) {
        input.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        input.setSelection(input.getText().length());
        icon.setSelected(show);
    }

    public static void setFocusable(EditText... inputs) {
        for (EditText input : inputs) {
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
        }
    }

    public static void setTextFilter(EditText input, int maxLength) {
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * The banner beside a login dialog shows in landscape only (the orientation receivers of the
     * dialogs hide it in portrait).
     */
    public static void switchBannerVisible(Context context, View bannerLayout) {
        bannerLayout.setVisibility(ScreenUtil.getCurrentOrientation(context) ? View.VISIBLE : View.GONE);
    }

    /**
     * The look the code button goes back to when its countdown ends.
     */
    public static void configVerifyCodeBtn(Context context, TimeTextView codeButton) {
        codeButton.setEndDrawable(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_pink"));
        codeButton.setEndTextColor(ResourceHelper.getInstance(context).getColor2("background_color"));
    }

    /**
     * In landscape the user-center page takes the left half of the screen (a tap on the right half
     * closes it); in portrait the whole screen.
     */
    public static void floatLandscapeShowHalf(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (ScreenUtil.getCurrentOrientation(activity)) {
            params.width = ScreenUtil.getScreenWidth(activity) / 2;
            params.gravity = Gravity.START;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
    }

    public static void onClickBindPhone(Activity activity) {
        DialogManager.getInstance().showBindPhoneDialog(activity);
    }

    /**
     * The user center's log-out button: switches the account on the handler's thread.
     */
    public static void floatSwitchAccount(Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                XJGame.switchAccount(XJGame.mWeakReference.get());
            }
        });
    }
}
