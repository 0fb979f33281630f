/*
 * Page-indicator container for a ViewPager. It clips its drawing to a rect whose top-left and
 * bottom-left corners are rounded by setRadius units (0 until set), and it pauses a 3-second
 * delayed scrollRunnable while the user touches it. On each page selection it swaps every
 * indicator dot between the selected and normal images. Dot images fall back to the R.drawable dot
 * resources when no drawable was supplied, and dotViews and pageCount must be filled in together
 * before pages are selected.
 */
package com.calvira.sdk.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.calvira.sdk.R;
import com.calvira.sdk.util.common.ScreenUtil;

import java.util.List;

@Deprecated
public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "BannerView";
    /**
     * Posted on the main-thread handler by startAutoScroll and removed by stopAutoScroll.
     */
    Runnable scrollRunnable;
    private Path path = new Path();
    private Handler handler = new Handler(Looper.getMainLooper());
    private Drawable dotNormalStyle;
    private Drawable dotSelectedStyle;
    private List<ImageView> dotViews;
    private int radius;
    private int pageCount;
    private RectF rect = new RectF();

    private void startAutoScroll() {
        // Each call queues one more post after 3000 ms; removeCallbacks in stopAutoScroll clears
        // every queued post of the runnable at once.
        handler.postDelayed(scrollRunnable, 3 * 1000);
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Measured size is used rather than laid-out size, so the clip follows the last measure
        // pass.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = height;

        float[] radiusTemp = new float[]{
                ScreenUtil.dip2px(getContext(), radius),
                ScreenUtil.dip2px(getContext(), radius),
                0,
                0,
                0,
                0,
                ScreenUtil.dip2px(getContext(), radius),
                ScreenUtil.dip2px(getContext(), radius)};
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the left corners
        // are rounded.
        path.addRoundRect(rect, radiusTemp, Path.Direction.CCW);
        canvas.clipPath(path);
        canvas.clipPath(path, Region.Op.INTERSECT);   //用不规则path剪切画布
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // DOWN and every MOVE cancel the pending scroll and UP schedules a new one, so auto-scroll
        // resumes 3 seconds after the finger lifts. The event still goes on to the children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Logs at info level on every scroll callback, which fires many times per swipe.
        Log.i(TAG, "onPageScrolled : position = " + position + ", positionOffset = " + positionOffset + ", positionOffsetPixels = " + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Every index below pageCount is reset, so exactly one dot is marked when position is in
        // range. For example, pageCount 3 and position 1 mark dot 1 selected and dots 0 and 2
        // normal, while a position of pageCount or more leaves all dots normal. dotViews needs at
        // least pageCount entries.
        for (int i = 0; i < pageCount; i++) {
            if (i == position) {
                if (dotSelectedStyle != null) {
                    dotViews.get(i).setImageDrawable(dotSelectedStyle);
                } else {
                    dotViews.get(i).setImageResource(R.drawable.img_dot_selected);
                }
            } else {
                if (dotNormalStyle != null) {
                    dotViews.get(i).setImageDrawable(dotNormalStyle);
                } else {
                    dotViews.get(i).setImageResource(R.drawable.img_dot_normal);
                }
            }
        }
    }

    public void setAutoTime(int seconds) {

    }

    public void setBannerClickListener(BannerClickListener listener) {

    }

    public void setmBannerClickListener(BannerClickListener listener) {
    }

    public void setDotSize(int size) {
    }

    public void setDotMargin(int margin) {
    }

    /**
     * Style drawables take effect only on the next onPageSelected; null returns to the resource
     * image.
     */
    public void setDotNormalStyle(Drawable dotImage) {
        dotNormalStyle = dotImage;
    }

    public void setDotSelectedStyle(Drawable dotImage) {
        dotSelectedStyle = dotImage;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    protected BannerView() {
        super(null);
    }

    public interface BannerClickListener {
    }

}
