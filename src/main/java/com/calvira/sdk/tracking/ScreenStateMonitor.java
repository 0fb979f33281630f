package com.calvira.sdk.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 屏幕状态监听
 */
public class ScreenStateMonitor {

    /**
     * Forwards screen broadcasts to listener, which must implement ScreenEventHandler or the cast
     * fails.
     */
    public class ScreenReceiver extends BroadcastReceiver {

        public String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // lastAction is set before the branches, so the later checks test the same action.
            this.lastAction = intentAction;
            if (Intent.ACTION_SCREEN_ON.equals(intentAction)) {
                ((ScreenEventHandler) listener).onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(this.lastAction)) {
                ((ScreenEventHandler) listener).onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(this.lastAction)) {
                ((ScreenEventHandler) listener).onScreenUnlock();
            }
        }
    }

    public interface ScreenListener {
        void onScreenOff();

        void onScreenOn();

        void onScreenUnlock();
    }

    public ScreenStateMonitor.ScreenReceiver receiver;
    public IntentFilter intentFilter = new IntentFilter();
    public static ConcurrentHashMap<Config2.ReportType, ScreenStateMonitor> instances = new ConcurrentHashMap();
    public ScreenStateMonitor.ScreenListener listener;
    public Config2.ReportType key;

    /**
     * Creation is serialised on the map, so each key gets only one monitor; the read after the
     * lock may see null if unregister runs concurrently.
     */
    public static ScreenStateMonitor getInstance(Config2.ReportType key) {
        synchronized (instances) {
            if (!instances.containsKey(key)) {
                instances.put(key, new ScreenStateMonitor(key));
            }
        }
        return instances.get(key);
    }

    /**
     * Drops the receiver and removes this key from the map even when unregistering fails, so the
     * next getInstance builds a new monitor.
     */
    public void unregister(Context context) {
        if (context != null && this.receiver != null) {
            try {
                context.unregisterReceiver(this.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.receiver = null;
        instances.remove(this.key);
    }

    public ScreenStateMonitor(Config2.ReportType key) {
        this.key = key;

        // These strings are the values of ACTION_SCREEN_ON, ACTION_SCREEN_OFF and
        // ACTION_USER_PRESENT, which ScreenReceiver checks for.
        this.intentFilter.addAction("android.intent.action.SCREEN_ON");
        this.intentFilter.addAction("android.intent.action.SCREEN_OFF");
        this.intentFilter.addAction("android.intent.action.USER_PRESENT");
    }
}
