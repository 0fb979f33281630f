/*
 * Subclass of VideoView with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.widget.VideoView;

public class XJVideoView extends VideoView {

	protected XJVideoView() {
		super(null);
	}
}
