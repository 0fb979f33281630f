/*
 * Subclass of RadioButton with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.RadioButton;

public class XJRadioButton extends RadioButton {

	protected XJRadioButton() {
		super(null);
	}
}
