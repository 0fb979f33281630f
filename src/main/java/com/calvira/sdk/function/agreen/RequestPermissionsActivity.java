/*
 * Full-screen activity listing five permission categories: storage, device, location, camera and
 * microphone. Each is a pair of layouts where one shows at a time and a tap swaps them. Only the
 * storage and device pairs also change state: they set local flags and write
 * SdkConfig.emulatorAllowed and SdkConfig.rootAllowed directly. Agree copies the flags into
 * SdkConfig, saves settings and asks SdkCore2 to request storage permission. Disagree and the back
 * key call SdkCore2 initDevice, save the same settings and close. onCreate builds the views before
 * wiring listeners and sets the content last.
 */
package com.calvira.sdk.function.agreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.sdk.ChannelPrefs;
import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.SdkCore2;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.util.common.LogUtil;

import java.util.HashMap;

public class RequestPermissionsActivity extends Activity implements View.OnClickListener {
    private LinearLayout storageSelectLayout;
    private LinearLayout storageSelectNoLayout;

    private LinearLayout deviceSelectLayout;
    private LinearLayout deviceSelectNoLayout;
    private LinearLayout locationSelectLayout;
    private LinearLayout locationSelectNoLayout;
    private LinearLayout cameraSelectLayout;
    private LinearLayout cameraSelectNoLayout;
    private LinearLayout micSelectLayout;
    private LinearLayout micSelectNoLayout;
    /**
     * Read once in onCreate, so it must be set before then to take effect.
     */
    public boolean fullscreen = true;

    private TextView agreeButton;
    private TextView disagreeButton;

    /**
     * Both flags start true, so agreeing without any taps saves storage and device as allowed.
     */
    private boolean storageEnabled = true;
    private boolean deviceEnabled = true;
    private View rootView;
    private ChannelPrefs preferences;

    public RequestPermissionsActivity() {
        new HashMap<>();
    }

    @Override
    public void onClick(View v) {
        // Location, camera and microphone taps only swap which layout is visible; they change no
        // flag and nothing is saved for them.
        if (v.getId() == locationSelectLayout.getId()) {
            locationSelectLayout.setVisibility(View.GONE);
            locationSelectNoLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == locationSelectNoLayout.getId()) {
            locationSelectLayout.setVisibility(View.VISIBLE);
            locationSelectNoLayout.setVisibility(View.GONE);
        } else if (v.getId() == micSelectLayout.getId()) {
            micSelectLayout.setVisibility(View.GONE);
            micSelectNoLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == micSelectNoLayout.getId()) {
            micSelectLayout.setVisibility(View.VISIBLE);
            micSelectNoLayout.setVisibility(View.GONE);
        } else if (v.getId() == cameraSelectLayout.getId()) {
            cameraSelectLayout.setVisibility(View.GONE);
            cameraSelectNoLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == cameraSelectNoLayout.getId()) {
            cameraSelectLayout.setVisibility(View.VISIBLE);
            cameraSelectNoLayout.setVisibility(View.GONE);
        } else if (v.getId() == deviceSelectLayout.getId()) {
            // The device choice goes into SdkConfig.rootAllowed at once, so the disagree and back
            // paths also save it.
            deviceSelectLayout.setVisibility(View.GONE);
            deviceSelectNoLayout.setVisibility(View.VISIBLE);
            deviceEnabled = false;
            SdkConfig.rootAllowed = false;
            LogUtil.debugM("设备权限。。。d：", deviceEnabled + "");
        } else if (v.getId() == deviceSelectNoLayout.getId()) {
            deviceSelectNoLayout.setVisibility(View.GONE);
            deviceSelectLayout.setVisibility(View.VISIBLE);
            deviceEnabled = true;
            SdkConfig.rootAllowed = true;
            LogUtil.debugM("设备权限。。。d：", deviceEnabled + "");
        } else if (v.getId() == storageSelectLayout.getId()) {
            storageSelectLayout.setVisibility(View.GONE);
            storageSelectNoLayout.setVisibility(View.VISIBLE);
            storageEnabled = false;
            SdkConfig.emulatorAllowed = false;
            LogUtil.debugM("存储权限。。。s：", storageEnabled + "");
        } else if (v.getId() == storageSelectNoLayout.getId()) {
            storageSelectNoLayout.setVisibility(View.GONE);
            storageSelectLayout.setVisibility(View.VISIBLE);
            storageEnabled = true;
            SdkConfig.emulatorAllowed = true;
            LogUtil.debugM("存储权限。。。s：", storageEnabled + "");
        } else if (v.getId() == agreeButton.getId()) {
            // Copying the local flags makes the saved values match the toggles. The permission
            // request then gets this activity, which is not finished here.
            SdkConfig.emulatorAllowed = storageEnabled;
            SdkConfig.rootAllowed = deviceEnabled;
            saveSettings();
            SdkCore2.getInstance().requestStoragePermission(this, true);
        } else if (v.getId() == disagreeButton.getId()) {
            // Disagree saves whatever SdkConfig currently holds, which the storage and device
            // toggles have already written, and then closes.
            SdkCore2.getInstance().initDevice();
            saveSettings();
            finish();
        }
    }

    /**
     * Plain explicit intent with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RequestPermissionsActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which runs last here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rootView = ResourceHelper.getInstance(this).inflateLayout("dialog_request_permission");
        preferences = ChannelPrefs.getInstance(this);
        // Views are looked up before bindClickListeners dereferences them.
        bindViews();
        parseConfigMap();
        bindClickListeners();
        setContentView(rootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindViews() {
        storageSelectLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_storage");
        storageSelectNoLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_storage_no");
        deviceSelectLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_device");
        deviceSelectNoLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_device_no");
        agreeButton = (TextView) ResourceHelper.getInstance(this).findViewByName(rootView, "first_agreement_yes");
        disagreeButton = (TextView) ResourceHelper.getInstance(this).findViewByName(rootView, "first_agreement_no");
        locationSelectLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_location");
        locationSelectNoLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_location_no");
        cameraSelectLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_camera");
        cameraSelectNoLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_camera_no");
        micSelectLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_mic");
        micSelectNoLayout = (LinearLayout) ResourceHelper.getInstance(this).findViewByName(rootView, "first_select_mic_no");
    }

    private void bindClickListeners() {
        storageSelectLayout.setOnClickListener(this);
        storageSelectNoLayout.setOnClickListener(this);
        deviceSelectLayout.setOnClickListener(this);
        deviceSelectNoLayout.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
        locationSelectLayout.setOnClickListener(this);
        locationSelectNoLayout.setOnClickListener(this);
        cameraSelectLayout.setOnClickListener(this);
        cameraSelectNoLayout.setOnClickListener(this);
        micSelectLayout.setOnClickListener(this);
        micSelectNoLayout.setOnClickListener(this);
    }

    private void parseConfigMap() {
        HashMap<String, Boolean> configMap = null;
        // The "configMap" extra is cast unchecked to HashMap<String, Boolean>, and the map stays
        // null when there is no intent or extra.
        if (getIntent() != null && getIntent().getSerializableExtra("configMap") != null) {
            configMap = (HashMap<String, Boolean>) getIntent().getSerializableExtra("configMap");
        }
    }

    /**
     * Stores SdkConfig.pathPrefix under "licensingAgreementStatusDay", the current rootAllowed and
     * emulatorAllowed under "isSendDeviceInfo" and "isStorageInfo", and isFirst as false. Every
     * exit path calls it, disagree included.
     */
    private void saveSettings() {
        preferences.putString("licensingAgreementStatusDay", SdkConfig.pathPrefix);
        preferences.putBoolean("isSendDeviceInfo", SdkConfig.rootAllowed);
        preferences.putBoolean("isStorageInfo", SdkConfig.emulatorAllowed);
        preferences.putBoolean("isFirst", false);
    }

    @Override
    public void onBackPressed() {
        // Back acts like disagree: initDevice, save, then the default handling closes the
        // activity.
        SdkCore2.getInstance().initDevice();
        saveSettings();
        super.onBackPressed();
    }
}
