package com.calvira.sdk.util.common;

import com.dalrevex.sdk.ToastUtil2;

/**
 * The channel SDK's name for the union layer's toast helper: showToast(String, Context).
 */
public class ToastUtil extends ToastUtil2 {
}
