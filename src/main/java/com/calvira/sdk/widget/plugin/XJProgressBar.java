/*
 * Subclass of ProgressBar with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ProgressBar;

public class XJProgressBar extends ProgressBar {

	protected XJProgressBar() {
		super(null);
	}
}
