/*
 * Abstract base for SDK presenters: it keeps the hosting Activity and an optional Context, and
 * both constructors create a LifecycleForwarder bound to this presenter.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class BasePresenter implements SdkPresenter{
    protected Activity activity;
    private LifecycleForwarder helper;
    protected Context context;


    public BasePresenter() {
        helper = new LifecycleForwarder(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState, Activity activity) {
        // A null activity is ignored, so an Activity stored earlier stays in place.
        if (activity != null) {
            this.activity = activity;
        }
    }

    @Deprecated
    public BasePresenter(Context context) {
        this.context = context;
        // context is kept as given, and activity is set only when the context really is an
        // Activity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        helper = new LifecycleForwarder(this);
    }
}
