/*
 * Subclass of TabHost with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.TabHost;

public class XJTabHost extends TabHost {

	protected XJTabHost() {
		super(null);
	}
}
