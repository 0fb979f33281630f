/*
 * Frame layout that clips its children to its own bounds with the top-left and bottom-left corners
 * rounded. On each dispatchDraw it rebuilds the rect from the current size and passes the radius
 * of 10 through ScreenUtil.dip2px. It then adds a round-rect to the path and clips the canvas
 * before the children draw.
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

import com.calvira.sdk.AppContextWrapper;
import com.calvira.sdk.util.common.ScreenUtil;

public class BannerLayout extends FrameLayout {
    private int radius;
    private RectF rect;
    private Path path;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // An AppContextWrapper is unwrapped so the view is built on its base context; any other
        // context is used as is.
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs, defStyleAttr);
        path = new Path();
        rect = new RectF();
        radius = 10;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;

        // Radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the first and last corners are rounded.
        float[] radiusTemp = new float[]{
                ScreenUtil.dip2px(getContext(), radius),
                ScreenUtil.dip2px(getContext(), radius),
                0,
                0,
                0,
                0,
                ScreenUtil .dip2px(getContext(), radius),
                ScreenUtil .dip2px(getContext(), radius)};
        path.addRoundRect(rect,radiusTemp, Path.Direction.CCW);
        canvas .clipPath(path);
        // Clip calls with region ops other than intersect and difference are rejected on newer
        // platforms, so the UNION form is limited to versions before O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.UNION);   //用不规则path剪切画布
        }
        super.dispatchDraw(canvas);
    }

}
