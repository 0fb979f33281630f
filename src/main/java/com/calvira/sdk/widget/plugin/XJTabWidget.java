/*
 * Subclass of TabWidget with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.TabWidget;

public class XJTabWidget extends TabWidget {

	protected XJTabWidget() {
		super(null);
	}
}
