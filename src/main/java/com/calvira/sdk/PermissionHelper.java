/*
 * Reports whether a set of runtime permissions is granted, through one PermissionResultCallback
 * call. The caller's own grants are checked first. If any are missing and the context is an
 * Activity, a fragment without a view is added; it asks for the missing ones, receives the system
 * result, removes itself, and then calls back. The fragment gets its permissions and callback
 * directly before being added, so they live only in that fragment instance.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports whether all of them are granted. Permissions already
 * granted are answered at once; the rest are asked through a fragment without a view, which
 * receives the activity's permission result and removes itself.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 0x5048;

    public static void requestPermissions(Context context, String[] permissions, PermissionResultCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Checks against this process's own pid and uid.
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, including an empty permissions array, the callback runs at once
        // on the calling thread with true.
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        // Only an activity can show the system permission prompt.
        if (!(context instanceof Activity)) {
            // A non-Activity context is answered with false, without asking the user.
            callback.onResult(false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // Only the missing permissions are asked for; the already granted ones count as granted.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((Activity) context).getFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private PermissionResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across configuration changes so the pending result still finds its callback.
            setRetainInstance(true);
            // The request is made only on first creation, not when the fragment is restored from
            // saved state.
            if (savedInstanceState == null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results for other request codes belong to other requesters and are ignored.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which the system sends when the prompt is interrupted, counts
            // as not granted.
            boolean grantedAll = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    grantedAll = false;
                }
            }
            // The fragment removes itself whatever the outcome, before the callback runs.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(grantedAll);
            }
        }
    }
}
