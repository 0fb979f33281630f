/*
 * Subclass of WebView with no added behaviour and one protected no-argument constructor.
 */
package com.calvira.sdk.widget.plugin;

import android.webkit.WebView;

public class XJWebView extends WebView {

	protected XJWebView() {
		super(null);
	}
}
