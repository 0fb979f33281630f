package com.kwai.monitor.log;

import android.content.Context;

/**
 * Stand-in for Kuaishou Turbo's start settings and their builder: only the members the project
 * calls. Nothing is kept, as the TurboAgent stand-in sends nothing.
 */
public class TurboConfig {

    // Read by com.kwai.monitor.core.SdkHelper.init; the builder stand-in leaves them unset.
    public Context mContext;
    public String mAppId;
    public String mAppName;
    public String mChannel;
    public OAIDProxy mOAIDProxy;
    public boolean mEnableDebug;

    public static class TurboConfigBuilder {

        /**
         * The context argument is dropped, so every config built here has a null mContext.
         */
        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            return this;
        }

        public TurboConfigBuilder setAppChannel(String channel) {
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enable) {
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig();
        }
    }
}
