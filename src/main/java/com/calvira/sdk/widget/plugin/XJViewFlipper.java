/*
 * Subclass of ViewFlipper with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ViewFlipper;

public class XJViewFlipper extends ViewFlipper {

	protected XJViewFlipper() {
		super(null);
	}
}
