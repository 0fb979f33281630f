/*
 * Subclass of DatePicker with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.DatePicker;

public class XJDatePicker extends DatePicker {

	protected XJDatePicker() {
		super(null);
	}
}
