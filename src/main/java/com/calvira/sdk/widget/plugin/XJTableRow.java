/*
 * Subclass of TableRow with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.TableRow;

public class XJTableRow extends TableRow {

	protected XJTableRow() {
		super(null);
	}
}
