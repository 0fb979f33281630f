/*
 * Subclass of Button with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.Button;

public class XJButton extends Button {

	protected XJButton() {
		super(null);
	}
}
