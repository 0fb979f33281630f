/*
 * Image view whose three constructors pass the base context of an AppContextWrapper to ImageView,
 * or any other context unchanged. setCustomImageResource loads a drawable by id through
 * ResourceHelper.
 */
package com.calvira.sdk.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calvira.sdk.AppContextWrapper;
import com.calvira.sdk.ResourceHelper;

public class XJImageView extends ImageView {
	public XJImageView(Context context) {
		super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context);
	}

	public XJImageView(Context context, AttributeSet attrs) {
		super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs);
	}

	public XJImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs, defStyle);
	}

	/**
	 * Uses getContext(), which returns the context given to the super constructor, so the lookup
	 * receives the unwrapped base context.
	 */
	public void setCustomImageResource(int id) {
		setImageDrawable(ResourceHelper.getInstance(getContext()).getDrawableById(id));
	}

}
