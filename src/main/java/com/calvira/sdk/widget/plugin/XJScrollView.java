/*
 * Subclass of ScrollView with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ScrollView;

public class XJScrollView extends ScrollView {

	protected XJScrollView() {
		super(null);
	}
}
