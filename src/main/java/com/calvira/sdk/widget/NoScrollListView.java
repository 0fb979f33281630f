/*
 * List view forced to report the combined height of all its rows by measuring with a huge AT_MOST
 * height; the given width spec passes through unchanged.
 */
package com.calvira.sdk.widget;

import android.widget.ListView;

public class NoScrollListView extends ListView {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用足够大的高度让ListView全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST
        );
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    protected NoScrollListView() {
        super(null);
    }
}
