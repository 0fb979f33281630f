/*
 * Subclass of SeekBar with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.SeekBar;

public class XJSeekBar extends SeekBar {

	protected XJSeekBar() {
		super(null);
	}
}
