/*
 * Holds one eight-byte static array readable by classes in this package.
 */
package com.calvira.sdk;

public class SdkKeys {
    // 密钥占位，需替换为实际值
    static final byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
}
