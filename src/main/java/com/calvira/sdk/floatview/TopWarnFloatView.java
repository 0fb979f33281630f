/*
 * Floating view whose content is a TopWarnView built from the stored host context, warning text
 * and callback, on a background drawable looked up by name through ResourceHelper.
 */
package com.calvira.sdk.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.floatview.base.BaseFloatingView;
import com.calvira.sdk.widget.TopWarnView;

public class TopWarnFloatView extends BaseFloatingView {


    private TopWarnView warnView;
    private Context hostContext;
    private String warnText;
    private ActionCallBack callback;


    @Override
    public View createView(LayoutInflater inflater) {
        // createView runs from the base constructor, so it reads these fields as they stand at
        // that moment.
        setBackgroundDrawable(ResourceHelper.getInstance(hostContext).getDrawable2("_bg_topwarn"));
        warnView = new TopWarnView(hostContext, warnText, callback);
        return warnView;
    }

    protected TopWarnFloatView() {
        super(null);
    }
}
