package com.dalrevex.sdk;

import android.content.Context;

/**
 * Factory for the channel presenter; the channel string is only null-checked and never selects a
 * different implementation.
 */
public class ChannelFactory {

    public static SdkPresenter create(String channel) {
        // Fails on a null channel; every channel is served by the Calvira SDK.
        channel.hashCode();
        return new CalviraChannelSdk();
    }


    public static SdkPresenter create(Context context, String channel) {
        // Fails on a null channel; every channel is served by the Calvira SDK.
        channel.hashCode();
        return new CalviraChannelSdk(context);
    }
}
