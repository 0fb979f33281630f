/*
 * Subclass of ImageSwitcher with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ImageSwitcher;

public class XJImageSwitcher extends ImageSwitcher {

	protected XJImageSwitcher() {
		super(null);
	}
}
