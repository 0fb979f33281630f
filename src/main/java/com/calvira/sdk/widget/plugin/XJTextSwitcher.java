/*
 * Subclass of TextSwitcher with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.TextSwitcher;

public class XJTextSwitcher extends TextSwitcher {

	protected XJTextSwitcher() {
		super(null);
	}
}
