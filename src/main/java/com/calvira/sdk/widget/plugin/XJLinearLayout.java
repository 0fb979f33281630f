/*
 * Subclass of LinearLayout with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.LinearLayout;

public class XJLinearLayout extends LinearLayout {

	protected XJLinearLayout() {
		super(null);
	}
}
