/*
 * Serves as the handler behind a dynamic proxy: any proxied call takes its second argument, calls
 * getOAID on it reflectively, and forwards the string to the callback. Any exception on that path
 * reports "unknown" instead, and the call always returns null.
 */
package com.calvira.sdk.tracking;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class OaidInvocationHandler implements InvocationHandler {
    public final OaidCallback callback;

    public OaidInvocationHandler(OaidCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // Only args[1] is read; null args or fewer than two arguments throw and end in the
            // "unknown" branch.
            Object idSupplier = args[1];
            Method getOAID = idSupplier.getClass().getMethod("getOAID");
            String oaid = (String) getOAID.invoke(idSupplier);
            if (callback == null) {
                return null;
            }
            callback.onOaid(oaid);
        } catch (Exception e) {
            if (callback != null) {
                callback.onOaid("unknown");
            }
        }
        return null;
    }
}
