/*
 * A generic SdkBase specialised for mobile: the constructor hands the context and message callback
 * to the base class together with a fresh MobileConfig.
 */
package com.sdk.mobilewrap;

import android.content.Context;

import com.sdk.base.SdkBase;
import com.sdk.callback.IMessageCallback;
import com.sdk.mobile.config.MobileConfig;
import com.sdk.settings.SdkFlags;

/**
 * <br> ClassName:   MobileSdk
 * <br> Description: mobile sdk接口
 */

public class MobileSdk<T> extends SdkBase<T> {

    static {
        boolean debug = SdkFlags.isDebug;
    }

    public MobileSdk(Context context,IMessageCallback<T> imessagePresenter) {
        super(context,imessagePresenter,new MobileConfig());
    }
}
