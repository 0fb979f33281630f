/*
 * The context is kept for subclasses, and the title feature is dropped in the constructor because
 * requestWindowFeature must be called before the dialog's content is set.
 */
package com.calvira.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Base of the channel SDK's plain (non-fragment) dialogs, shown with show() and closed with
 * dismiss(); the subclass sets its content in onCreate.
 */
public class BaseDialog3 extends Dialog {

    protected Context context;

    public BaseDialog3(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
