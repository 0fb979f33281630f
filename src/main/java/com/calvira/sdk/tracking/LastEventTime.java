/*
 * Holds one static timestamp that any code in the process can read or set.
 */
package com.calvira.sdk.tracking;

public class LastEventTime {
    public static long timestamp;
}
