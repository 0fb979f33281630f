/*
 * Subclass of DialerFilter with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.DialerFilter;

public class XJDialerFilter extends DialerFilter {

	protected XJDialerFilter() {
		super(null);
	}
}
