package com.calvira.sdk.util.common;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True for null, "" and the text "null" (what a JSON null reads as).
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * True when the string is one or more decimal digits.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
