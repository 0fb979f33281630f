/*
 * Names and relative paths for SDK files, built from public static strings with the platform file
 * separator.
 */
package com.dalrevex.sdk.constant;

import java.io.File;

/**
 * @type: class
 * @description:SDK常量
 */
public class SdkConstants {

    public static String sdkName = "UNION_SuperSDK_YC";
    public static String resourceDir = "Resource";
    public static String resourceFileName = "UNIONRes.apk";
    /**
     * Computed once when the class is initialized; reassigning the three parts later does not
     * change it.
     */
    public static String resourcePath = sdkName + File.separator +resourceDir+File.separator+  resourceFileName;//UNION_SuperSDK_YC/Resource/UNIONRes.apk
    public static final String identificationPath = ".Android"+File.separator+".com.Android.Identification";

}
