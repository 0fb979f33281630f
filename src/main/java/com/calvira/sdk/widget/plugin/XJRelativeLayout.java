/*
 * Subclass of RelativeLayout with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.RelativeLayout;

public class XJRelativeLayout extends RelativeLayout {

	protected XJRelativeLayout() {
		super(null);
	}
}
