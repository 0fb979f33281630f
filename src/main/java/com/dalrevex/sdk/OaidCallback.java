/*
 * Receives OaidFetcher's outcome: the OAID string and the supplier's limited flag.
 */
package com.dalrevex.sdk;

public interface OaidCallback {

    void onResult(String oaid, boolean limited);
}
