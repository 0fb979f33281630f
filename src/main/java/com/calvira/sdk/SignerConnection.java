/*
 * Binding gives onServiceConnected an IBinder, which is wrapped through the service's AIDL Stub
 * into the helper's signer field; a disconnect sets the field back to null, so code using the
 * helper must expect a null signer before the connection and after it drops.
 */
package com.calvira.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to OPPO's open-id service: hands the bound service to the SignatureHelper as its signer.
 */
public final class SignerConnection implements ServiceConnection {

    private final SignatureHelper helper;

    public SignerConnection(SignatureHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        helper.signer = OpenIdService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.signer = null;
    }
}
