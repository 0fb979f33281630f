/*
 * Converts bytes to lowercase hex text, masking each nibble so negative bytes give two digits
 * rather than a sign.
 */
package com.calvira.sdk.tracking;

public class HexUtil {

    /**
     * Two lowercase hex digits per byte, e.g. {0x0a, (byte) 0xff} gives "0aff".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16));
            sb.append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }
}
