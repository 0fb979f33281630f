/*
 * Each dialog is added and removed as a fragment with commitAllowingStateLoss, so show and close
 * can run after the activity saved its state without throwing, at the cost of the change being
 * lost if state is restored. The Context constructor casts its argument to Activity, so it must be
 * an Activity; the no-argument constructor leaves context and activity null, and showDialog, close
 * and showToast need them. hideDialog and reshowDialog act only once the fragment has created its
 * Dialog. dialogName is a label held for callers.
 */
package com.calvira.sdk;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.util.common.ToastUtil;

/**
 * Base of the channel SDK's dialogs: a DialogFragment added to the activity's fragment manager.
 * Subclasses inflate their layout in onCreateView into rootView (or view / contentView); the
 * listener hooks run once the view exists and are undone when it is destroyed. Back and other keys
 * go to onKey.
 */
public class BaseDialog2 extends DialogFragment implements DialogInterface.OnKeyListener {

    protected Activity context;
    protected Activity activity;
    protected View rootView;
    protected View view;
    protected View contentView;
    private String dialogName;

    public BaseDialog2() {
        // STYLE_NO_TITLE with theme 0 keeps the default theme and drops the title bar; it sits
        // here because the framework recreates fragments through the no-argument constructor.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public BaseDialog2(Context context) {
        this();
        this.context = (Activity) context;
        this.activity = this.context;
    }

    public void showDialog() {
        // Tagged with the subclass's simple name, so two instances of one dialog class share a
        // tag.
        activity.getFragmentManager().beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void show() {
        showDialog();
    }

    public void close() {
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** Hides the window but keeps the dialog attached; reshowDialog brings it back. */
    public void hideDialog() {
        if (getDialog() != null) {
            getDialog().hide();
        }
    }

    public void reshowDialog() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    public String getDialogName() {
        return dialogName;
    }

    public void setDialogName(String dialogName) {
        this.dialogName = dialogName;
    }

    public void showToast(String message) {
        ToastUtil.showToast(message, context);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void hideLoading() {
        DialogManager.getInstance().closeLoadingDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onKey sees each key press once, when it is released: an unconsumed back press still
        // cancels the dialog, and a consumed one runs its action once.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return event.getAction() == KeyEvent.ACTION_UP && BaseDialog2.this.onKey(dialog, keyCode, event);
            }
        });
        // All five bind hooks run here, after the Dialog exists and the view has been created, so
        // subclasses can touch injected views; onDestroyView undoes them before the view goes
        // away.
        registerListeners();
        addListeners();
        attachListeners();
        bindClickListeners();
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        unregisterListeners();
        removeListeners();
        detachListeners();
        unbindListeners();
        super.onDestroyView();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // False leaves the key to the dialog's default handling, so back cancels the dialog.
        return false;
    }

    // One listener hook pair under the five names the subclasses use; each overrides its own.
    public void registerListeners() {}
    public void unregisterListeners() {}
    public void addListeners() {}
    public void removeListeners() {}
    public void attachListeners() {}
    public void detachListeners() {}
    public void bindClickListeners() {}
    public void bindListeners() {}
    public void unbindListeners() {}
}
