/*
 * Subclass of QuickContactBadge with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.QuickContactBadge;

public class XJQuickContactBadge extends QuickContactBadge {

	protected XJQuickContactBadge() {
		super(null);
	}
}
