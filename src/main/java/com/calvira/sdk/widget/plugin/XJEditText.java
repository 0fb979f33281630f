/*
 * Text field that passes the base context of an AppContextWrapper to EditText, or any other
 * context unchanged. It then sets the text and hint colors, looked up by name through
 * ResourceHelper. Each of the three constructors repeats these steps in the same order, matching
 * the platform constructor forms used for creation from code and for XML inflation.
 */
package com.calvira.sdk.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.calvira.sdk.AppContextWrapper;
import com.calvira.sdk.ResourceHelper;

public class XJEditText extends EditText {
	public XJEditText(Context context) {
		super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context);
		// ResourceHelper gets the caller's context here, not the unwrapped one passed to super, so
		// color lookups see the wrapper when one is given.
		setTextColor(ResourceHelper.getInstance(context).getColor2("lq_gray_color"));
		setHintTextColor(ResourceHelper.getInstance(context).getColor2("lq_text_color"));
	}

	public XJEditText(Context context, AttributeSet attrs) {
		super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs);
		setTextColor(ResourceHelper.getInstance(context).getColor2("lq_gray_color"));
		setHintTextColor(ResourceHelper.getInstance(context).getColor2("lq_text_color"));
	}

	public XJEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs, defStyle);
		setTextColor(ResourceHelper.getInstance(context).getColor2("lq_gray_color"));
		setHintTextColor(ResourceHelper.getInstance(context).getColor2("lq_text_color"));
	}
}
