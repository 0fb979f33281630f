/*
 * Subclass of RadioGroup with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.RadioGroup;

public class XJRadioGroup extends RadioGroup {

	protected XJRadioGroup() {
		super(null);
	}
}
