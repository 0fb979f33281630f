/*
 * Inflates a named layout through ResourceHelper, injects its two views and fills them with the
 * constructor's message and button text, then routes the button click to an optional callback. The
 * views exist only after onCreateView, so bindListeners must follow it.
 */
package com.calvira.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Root / VPN warning: shows the server's warning text and one button, whose action the caller
 * gives (DialogManager.showVpnTipsDialog leaves the game). Neither back nor a touch outside
 * closes it.
 */
public class VpnTipsDialog extends BaseDialog2 implements View.OnClickListener {

    public interface VpnTipsCallback {
        void onConfirm();
    }

    @InjectView("tv_message")
    private TextView messageView;
    @InjectView("btn_confirm")
    private Button confirmButton;

    private String message;
    private String buttonText;
    private VpnTipsCallback callback;

    public VpnTipsDialog(Context context, String message, String buttonText) {
        super(context);
        this.message = message;
        this.buttonText = buttonText;
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    public void setCallback(VpnTipsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = ResourceHelper.getInstance(context).inflateLayout("dialog_vpn_tips");
        ResourceHelper.getInstance(context).injectViews(rootView, this);
        messageView.setText(message);
        confirmButton.setText(buttonText);
        setCancelable(false);
        return rootView;
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void unbindListeners() {
        // Clearing the listener drops the button's reference to this dialog.
        confirmButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Nothing here dismisses the dialog; with no callback set, a click does nothing.
        if (v.getId() == confirmButton.getId() && callback != null) {
            callback.onConfirm();
        }
    }
}
