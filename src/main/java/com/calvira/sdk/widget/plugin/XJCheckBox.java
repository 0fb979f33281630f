/*
 * Subclass of CheckBox with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.CheckBox;

public class XJCheckBox extends CheckBox {

	protected XJCheckBox() {
		super(null);
	}
}
