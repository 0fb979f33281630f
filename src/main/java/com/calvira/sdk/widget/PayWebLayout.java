/*
 * Frame layout that clips its children to its bounds with only the two bottom corners rounded.
 * Each dispatchDraw rebuilds the rect from the current size and passes the radius of 10 through
 * ScreenUtil.dip2px. It then adds a round-rect to the path and clips before the children draw.
 * Unlike BannerLayout, it passes the context to FrameLayout unchanged.
 */
package com.calvira.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calvira.sdk.util.common.ScreenUtil;

public class PayWebLayout extends FrameLayout {

    public PayWebLayout(Context context) {
        this(context, null);
    }

    public PayWebLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayWebLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        rect = new RectF();
        radius = 10;
    }

    private int radius;
    private RectF rect;
    private Path path;
    /**
     * 注意指定的是dp
     *
     * @param canvas the canvas on which the children will be drawn
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;

        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so the zeros leave the
        // top corners square.
        float[] radiusTemp = new float[]{
                0,
                0,
                0,
                0,
                ScreenUtil.dip2px(getContext(), radius),
                ScreenUtil .dip2px(getContext(), radius),
                ScreenUtil .dip2px(getContext(), radius),
                ScreenUtil .dip2px(getContext(), radius)};
        path.addRoundRect(rect,radiusTemp, Path.Direction.CCW);
        canvas .clipPath(path);
        // Region ops other than intersect and difference are rejected on newer platforms, so the
        // UNION form is kept to versions before O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.UNION);   //用不规则path剪切画布
        }
        super.dispatchDraw(canvas);
    }

}
