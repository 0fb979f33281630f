/*
 * Subclass of GridView with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.GridView;

public class XJGridView extends GridView {

	protected XJGridView() {
		super(null);
	}
}
