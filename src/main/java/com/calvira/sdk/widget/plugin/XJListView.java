/*
 * Subclass of ListView with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ListView;

public class XJListView extends ListView {

	protected XJListView() {
		super(null);
	}
}
