package com.bytedance.applog;

/**
 * Stand-in for Bytedance AppLog's start settings (app id and channel, then switches): only the
 * members the project calls. It keeps nothing, as the AppLog stand-in sends nothing.
 */
public class InitConfig {

    public InitConfig(String aid, String channel) {
    }

    public void setAppName(String appName) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setLocalTest(boolean localTest) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setAndroidIdEnabled(boolean enable) {
    }
}
