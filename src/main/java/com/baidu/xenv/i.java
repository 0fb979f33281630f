/*
 * Opens one app-private shared preferences file, fixed by name, when constructed and exposes it
 * through the public field a for reading and writing.
 */
package com.baidu.xenv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings file that BackgroundExecutor reads its thread-pool size from (the names are left as
 * the code calls them).
 */
public class i {

    public final SharedPreferences a;

    public i(Context context) {
        a = context.getSharedPreferences("com.baidu.xenv", Context.MODE_PRIVATE);
    }
}
