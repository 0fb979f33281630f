/*
 * Subclass of ExpandableListView with no added behaviour and one protected no-argument
 * constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.ExpandableListView;

public class XJExpandableListView extends ExpandableListView {

	protected XJExpandableListView() {
		super(null);
	}
}
