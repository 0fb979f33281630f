/*
 * Gives SDK activities a fixed start-up order: register with ActivityRegistry, hide the title, go
 * full screen when the SDK is initialized, inflate the layout named by the subclass, inject
 * annotated views, then call initView and initData. The key returned at registration is kept in
 * pageId and used on destroy to remove this activity.
 */
package com.calvira.sdk.function.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.ActivityRegistry;

public abstract class BaseActivity extends Activity {

    private View contentView;
    public String pageId;

    protected abstract void initView();

    protected abstract String getLayoutName();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = ActivityRegistry.getInstance().register(getClass().getName(), BaseActivity.this);
        // requestWindowFeature must run before setContentView below, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (SdkConfig.sdkInitialized) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        contentView = ResourceHelper.getInstance(this).inflateLayout(getLayoutName());
        setContentView(contentView);

        ResourceHelper.getInstance(this).injectViews(contentView, this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.getInstance().finishByKey(pageId);
    }
}
