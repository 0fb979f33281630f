/*
 * Starts CalviRaActivity with a page number (10 by default) and a zero "to_page_type", and keeps a
 * static map from page number to open activity, filled by addActivity. Closing one page removes it
 * from the map before finishing it; closing all finishes every entry that is not already
 * finishing, then clears the map. A page number maps to at most one activity, so a second
 * addActivity with the same number replaces the first.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calvira.sdk.function.base.CalviRaActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the user-center pages (CalviRaActivity, page number in the extra "page_type") and keeps
 * the open ones by page number so they can be closed again.
 */
public class ActivityLauncher2 {

    private static final Map<Integer, Activity> activities = new HashMap<>();

    /**
     * 打开用户中心
     */
    public static void launch(Context context) {
        launch(context, 10);
    }

    public static void launch(Context context, int pageType) {
        Intent intent = new Intent(context, CalviRaActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putExtra("to_page_type", 0);
        context.startActivity(intent);
    }

    /**
     * The caller sets PageState.pendingPage to "FindPassword" first: closing the pages brings the
     * game back, and its onResume shows the find-password dialog.
     */
    public static void launchFindPassword() {
        closePurchasePage();
    }

    /**
     * Closes every open user-center page.
     */
    public static void closePurchasePage() {
        // Copies the values first, so the map can be altered while the loop runs without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities.values())) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void addActivity(Activity activity, int pageType) {
        activities.put(pageType, activity);
    }

    public static void finishActivity(int pageType) {
        Activity activity = activities.remove(pageType);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
