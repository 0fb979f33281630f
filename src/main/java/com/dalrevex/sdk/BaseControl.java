/*
 * Base for request controllers. It keeps the context, the typed request and the result callback,
 * plus the RequestTask a subclass starts; cancel stops that task while it is unfinished.
 */
package com.dalrevex.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.dalrevex.sdk.callback.ActionCallBack;

public abstract class BaseControl<T> {

	protected String tag;

	protected T request;

	protected ActionCallBack callback;

	public Context context;

	protected RequestTask task;

	public BaseControl(Context context, T request, ActionCallBack callback) {
		// Rejects a context that equals its own application context. A null context throws
		// NullPointerException here.
		if (context.getClass().equals("Application")
				|| context.equals(context.getApplicationContext())) {
			throw new IllegalArgumentException("BaseControl of Context can't be ApplicationContext!!!");
		}
		this.context = context;
		this.request = request;
		this.callback = callback;
	}

	public void cancel() {
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			task.stopRequest();
		}
	}
}
