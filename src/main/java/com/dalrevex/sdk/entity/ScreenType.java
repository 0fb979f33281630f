/*
 * Holds integer codes for screen orientation: landscape is 1, portrait is 2.
 */
package com.dalrevex.sdk.entity;

public class ScreenType {
    public static  int SCREEN_LAND = 1;
    public static  int SCREEN_PORTRAIT = 2;
}
