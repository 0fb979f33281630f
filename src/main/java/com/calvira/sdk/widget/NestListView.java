/*
 * List view whose height spec is AT_MOST Integer.MAX_VALUE >> 2, a size that fits in the 30 bits a
 * MeasureSpec leaves beside its mode. The list therefore measures every row and does not scroll
 * itself.
 */
package com.calvira.sdk.widget;

import android.view.View;
import android.widget.ListView;

public class NestListView extends ListView {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
// 让listview全部展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    protected NestListView() {
        super(null);
    }
}
