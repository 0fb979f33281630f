/*
 * Returns the first signing certificate of the calling app as bytes, but only when certificateName
 * names the app's own package. The name must match ignoring case and then match the looked-up
 * packageName exactly, so "Com.Example" against "com.example" yields null. Any mismatch or lookup
 * failure returns null.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SignatureUtil2 {
    public static byte[] getSignature(Context context, String certificateName) {

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        if (context.getPackageName().equalsIgnoreCase(certificateName)) {
            try {
                packageInfo = packageManager.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            if (packageInfo.packageName.equals(certificateName)) {
                return packageInfo.signatures[0].toByteArray();
            }
        }
        return null;

    }
}
