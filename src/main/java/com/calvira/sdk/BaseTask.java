/*
 * Holds what a request task shares between its start method and its RequestAsyncTask callback:
 * subclasses call prepare, build a RequestAsyncTask into requestTask and start it, and their
 * callback reads request, context and callback. Only the latest started task is kept, so cancel
 * reaches that one.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.manager.DialogManager;

/**
 * Base for one channel request: a Context, a request of type T, the text of its loading dialog
 * and the callback that hears the result. Subclasses run the request in a RequestAsyncTask.
 */
public abstract class BaseTask<T> {

    /**
     * The loading dialog's text; empty means no loading dialog.
     */
    protected String tag;

    protected T request;

    protected ActionCallBack callback;

    protected Context context;

    /**
     * Replaced by each call to the start method; earlier runs are no longer reachable for cancel.
     */
    protected RequestAsyncTask requestTask;

    public BaseTask(Context context, T request, String tag, ActionCallBack callback) {
        this.context = context;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
    }

    /**
     * Shows the loading dialog when there is a text for it; the response closes it.
     */
    protected void prepare() {
        if (!TextUtils.isEmpty(tag)) {
            DialogManager.getInstance().showLoadingDialog(context, tag);
        }
    }

    /**
     * Sends the request. Tasks that are started under this name override it.
     */
    public void execute() {
    }

    /**
     * Stops the current request while it has not finished, so its callback is never called; a
     * null or finished task is left alone.
     */
    public void cancel() {
        // cancel(true) also interrupts the background thread if the request is already running.
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            requestTask.cancel(true);
        }
    }
}
