/*
 * Subclass of ImageButton with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ImageButton;

public class XJImageButton extends ImageButton {

	protected XJImageButton() {
		super(null);
	}
}
