/*
 * A single no-argument hook named for a failed certification.
 */
package com.calvira.sdk.callback;

public interface CertificationCallBack {
    void onCertificationFailed();
}
