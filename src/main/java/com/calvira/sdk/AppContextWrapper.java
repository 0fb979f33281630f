/*
 * Wraps a context and passes every call through to it unchanged; only the base context is kept. It
 * overrides nothing, so resources, system services and inflation all come from that base.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context ResourceHelper reads resources and inflates layouts through: a plain wrapper of the
 * context it was built for (getBaseContext), so layouts inflate with that context's own
 * LayoutInflater. The flag (SdkConfig.alwaysOn) is read by nothing here.
 */
public class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context base, boolean alwaysOn) {
        super(base);
    }
}
