/*
 * Shows a toast on the given context when reflection finds at least one declared field in MyTest;
 * releaseTest is the public entry point.
 */
package com.calvira.sdk.util.common.demo;

import android.content.Context;

import com.calvira.sdk.util.common.ToastUtil;

import java.lang.reflect.Field;

public class TestUtils {
    public static String TAG = "TestUtils";

    public static void releaseTest(Context context) {
        testData(context);
    }

    private static void testData(Context context) {
        new MyTest();
        Field[] field = MyTest.class.getDeclaredFields();
        if (field != null && field.length > 0) {
            ToastUtil.showToast("测试的游戏包", context);
        }
    }
}
