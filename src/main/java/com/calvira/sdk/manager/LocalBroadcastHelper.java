/*
 * Keeps receivers with their filters in two index-paired lists and delivers a sent intent to each
 * receiver whose filter matches its action. Matching runs under the instance lock, and delivery is
 * posted to the main looper afterwards, so it happens after sendBroadcast returns.
 */
package com.calvira.sdk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app only (orientation change, "isRegister"): receivers registered here
 * get the intents sent here, on the main thread.
 */
public class LocalBroadcastHelper {

    private static LocalBroadcastHelper instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Entry i here pairs with entry i in filters, so both lists must always change together.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private LocalBroadcastHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized LocalBroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastHelper(context);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        // Walking backwards keeps removals from shifting unvisited indices, and it drops every
        // registration of this receiver, compared by identity.
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    public void sendBroadcast(final Intent intent) {
        // This snapshot lets receivers unregistered before the post runs still get this intent.
        final List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < receivers.size(); i++) {
                if (filters.get(i).matchAction(intent.getAction())) {
                    matched.add(receivers.get(i));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : matched) {
                    receiver.onReceive(appContext, intent);
                }
            }
        });
    }
}
