/*
 * Subclass of ZoomButton with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ZoomButton;

public class XJZoomButton extends ZoomButton {

	protected XJZoomButton() {
		super(null);
	}
}
