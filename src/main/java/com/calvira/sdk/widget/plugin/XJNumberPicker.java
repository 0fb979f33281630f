/*
 * Subclass of NumberPicker with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.NumberPicker;

public class XJNumberPicker extends NumberPicker {

	protected XJNumberPicker() {
		super(null);
	}
}
