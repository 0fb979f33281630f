/*
 * Grid view measured with a very large AT_MOST height, so it takes the full height of all its rows
 * instead of scrolling.
 */
package com.calvira.sdk.widget;

import android.widget.GridView;

public class NoScrollGridview extends GridView {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
// 用足够大的高度让GridView全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    protected NoScrollGridview() {
        super(null);
    }
}
