/*
 * Subclass of Switch with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.Switch;

public class XJSwitch extends Switch {

	protected XJSwitch() {
		super(null);
	}
}
