package com.calvira.sdk.tracking;

public class StringBuilderUtil {

    public StringBuilderUtil() {
    }

    /**
     * A null str is appended as the text "null".
     */
    public static StringBuilder createBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
