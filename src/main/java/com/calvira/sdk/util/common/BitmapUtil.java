/*
 * Adapts ImageLoader's listener to a two-method callback: failure calls onFailed, and completion
 * passes the bitmap to onSuccess.
 */
package com.calvira.sdk.util.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads a picture from a URL through the ImageLoader that XJGame.onCreate sets up.
 */
public class BitmapUtil {

    public interface Url2BitmapCallback {
        void onFailed();

        void onSuccess(Bitmap bitmap);
    }

    public void url2Bitmap(Context context, String url, final Url2BitmapCallback callback) {
        // Loading is asynchronous and the callback fires later; a cancelled load calls neither
        // method.
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The failure reason is not passed on.
                callback.onFailed();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onSuccess(loadedImage);
            }
        });
    }
}
