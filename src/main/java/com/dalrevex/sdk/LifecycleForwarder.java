/*
 * Adapts the application-wide activity lifecycle stream onto one LifecycleCallback. Each Android
 * event becomes one callback call, and each call is guarded against a null target.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the application's activity lifecycle events to one LifecycleCallback; events from every
 * activity arrive, and only onActivityCreated hands the activity on.
 */
public class LifecycleForwarder implements Application.ActivityLifecycleCallbacks{
    /**
     * May be null, because the constructor does not check it; in that case every event below does
     * nothing.
     */
    private LifecycleCallback sdkLifecycle;
    public LifecycleForwarder(LifecycleCallback sdkLifecycle) {
        this.sdkLifecycle = sdkLifecycle;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (sdkLifecycle != null) {
            // The arguments are passed in the reverse order of the platform call: the bundle
            // first, then the activity.
            sdkLifecycle.onActivityCreated(savedInstanceState, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sdkLifecycle != null) {
            sdkLifecycle.onStart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (sdkLifecycle != null) {
            sdkLifecycle.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (sdkLifecycle != null) {
            sdkLifecycle.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (sdkLifecycle != null) {
            sdkLifecycle.onStop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (sdkLifecycle != null) {
            // The outgoing state bundle of the save event goes to onRestoreState. No separate save
            // hook is called.
            sdkLifecycle.onRestoreState(outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (sdkLifecycle != null) {
            sdkLifecycle.onDestroy();
        }
    }

}
