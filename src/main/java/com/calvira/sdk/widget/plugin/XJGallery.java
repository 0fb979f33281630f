/*
 * Subclass of Gallery with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.Gallery;

public class XJGallery extends Gallery {

	protected XJGallery() {
		super(null);
	}
}
