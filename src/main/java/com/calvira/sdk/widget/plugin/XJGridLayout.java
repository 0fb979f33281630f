/*
 * Subclass of GridLayout with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.GridLayout;

public class XJGridLayout extends GridLayout {

	protected XJGridLayout() {
		super(null);
	}
}
