/*
 * Orientation codes, 1 for landscape and 2 for portrait; static but not final, so they can be
 * reassigned.
 */
package com.dalrevex.sdk.constant;

public class ScreenType {
    public static  int SCREEN_LAND = 1;
    public static  int SCREEN_PORTRAIT = 2;
}
