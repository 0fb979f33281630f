/*
 * Lifecycle hooks a host forwards to a channel SDK: application create and destroy, activity
 * creation and state restore, start, pause, stop, resume and destroy, configuration changes,
 * permission results and activity results. onCreate(Bundle) is deprecated, while onActivityCreated
 * also receives the Activity.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface LifecycleCallback {
    void onCreateApp(Application application);

    void onDestroyApp(Application application);

    @Deprecated
    void onCreate(Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState, Activity activity);

    void onRestoreState(Bundle savedInstanceState);

    void onStart();

    void onPause();

    void onStop();

    void onResume();

    void onDestroy();

    void onConfigurationChanged(Configuration configuration);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
