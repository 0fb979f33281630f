package com.calvira.sdk.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvira.sdk.AppContextWrapper;

/**
 * Text view that never receives an AppContextWrapper; every constructor swaps one for its base
 * context before calling the superclass.
 */
public class XJTextView extends TextView {

    /**
     * Simple constructor to use when creating a view from code.
     * 
     */
    public XJTextView(Context context) {
        // The unwrap must happen inline in the super call, since nothing may run before it.
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context);
    }

    /**
     * Constructor that is called when inflating a view from XML, supplying
     * the attributes that were specified in the XML file.
     * 
     */
    public XJTextView(Context context, AttributeSet attrs) {
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.
     * 
     */
    public XJTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs, defStyle);
    }

    /**
     * Passes both default style attribute and default style resource through after the same unwrap
     * as the other constructors.
     */
    public XJTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs, defStyle, defStyleRes);
    }
}
