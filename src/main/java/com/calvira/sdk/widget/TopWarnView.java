package com.calvira.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.sdk.callback.ActionCallBack;
import com.calvira.sdk.util.common.ScreenUtil;

/**
 * 顶部警告条：一行警告文字，点击后把文字交给回调（code "100"）.
 */
public class TopWarnView extends LinearLayout implements View.OnClickListener {

    private final String warnText;
    private final ActionCallBack callback;

    public TopWarnView(Context context, String warnText, ActionCallBack callback) {
        super(context);
        this.warnText = warnText;
        this.callback = callback;
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtil.dip2px(context, 8);
        setPadding(padding, padding, padding, padding);

        TextView textView = new TextView(context);
        textView.setText(warnText);
        textView.setTextColor(Color.WHITE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onActionResult("100", warnText);
        }
    }
}
