package com.qq.gdt.action;

import android.content.Context;

/**
 * Stand-in for Tencent's GDT user-action (ad attribution) SDK, which no registry serves: only the
 * member the project calls. It sends nothing.
 */
public class GDTAction {

    public static void init(Context context, String userActionSetId, String appSecretKey) {
    }
}
