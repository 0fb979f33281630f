package com.kwai.monitor.log;

import android.content.Context;

/**
 * Stand-in for the public API of Kuaishou's "Turbo" ad-attribution SDK, which no registry serves:
 * only the members the project calls. It sends nothing and has no OAID to give, so the OAID
 * listener is never called.
 */
public class TurboAgent {

    public static void init(TurboConfig config) {
    }

    public static void registerOAIDListener(Context context, OAIDListener listener) {
    }

}
