/*
 * Initialises the UnionGame SDK with the Application at process start, before any activity is
 * created.
 */
package com.garneno.hf.sdk;

import android.app.Application;

import com.dalrevex.sdk.util.UnionGame;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UnionGame.onCreate(this);
    }
}
