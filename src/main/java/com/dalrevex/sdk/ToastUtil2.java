/*
 * Shows a short Toast with the given message. showToast builds and shows it on the calling thread,
 * so a caller on a thread without a Looper gets an exception from Toast.makeText.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil2 {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Toast toast = null;
    private static Object lock = new Object();
    private static int sdkVersion =  Integer.parseInt(Build.VERSION.SDK);

    public static void showToast(String message, Context context){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
