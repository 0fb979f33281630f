/*
 * Subclass of TableLayout with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.TableLayout;

public class XJTableLayout extends TableLayout {

	protected XJTableLayout() {
		super(null);
	}
}
