/*
 * Subclass of FrameLayout with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.FrameLayout;

public class XJFrameLayout extends FrameLayout {

	protected XJFrameLayout() {
		super(null);
	}
}
