/*
 * Toggles the clear button after every edit: visible for any text, and GONE rather than invisible
 * when the input is empty, so it takes no space.
 */
package com.calvira.sdk.util.common;

import android.text.Editable;
import android.view.View;

/**
 * Shows an input's clear button while the input holds text.
 */
public class CloseableTextWatcher extends SimpleTextWatcher {

    private final View clearView;

    public CloseableTextWatcher(View clearView) {
        this.clearView = clearView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
