/*
 * Countdown text view. startCountdown disables the view and runs a one-second self-posting loop
 * that decrements times and shows the remaining count followed by loadingText. On reaching 0 it
 * calls resetState, which shows loadingOverText, re-enables the view and restores times to 60.
 * When refreshCanvas is set, the run and end colours and drawables are applied on each tick and at
 * reset, but only if both the colour and the drawable of that phase were provided.
 */
package com.calvira.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvira.sdk.AppContextWrapper;
import com.calvira.sdk.ResourceHelper;

/**
 * 60秒倒计时控件.
 */
public class TimeTextView extends TextView implements Runnable {

    private Drawable runDrawable = null;
    private Drawable endDrawable = null;
    /**
     * A colour of 0 means unset, so fully transparent black can't be chosen for either phase.
     */
    private int runTextColor = 0;
    private int endTextColor = 0;
    private long times = 60;
    private Context context;
    private boolean running = false;
    public boolean refreshCanvas = true;
    private String loadingText = "s再次获取";
    private String loadingOverText = "重新获取";

    public TimeTextView(Context context) {
        // The base context of an AppContextWrapper goes to TextView, while the context as given is
        // kept for the ResourceHelper lookups.
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context);
        this.context = context;
        setBackgroundDrawable(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_pink"));
        setTextColor(ResourceHelper.getInstance(this.context).getColor2("background_color"));
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs);
        this.context = context;
        setBackgroundDrawable(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_pink"));
        setTextColor(ResourceHelper.getInstance(this.context).getColor2("background_color"));
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context instanceof AppContextWrapper ? ((AppContextWrapper) context).getBaseContext() : context, attrs, defStyle);
        this.context = context;
        setBackgroundDrawable(ResourceHelper.getInstance(context).getDrawable2("border_shape_txv_pink"));
        setTextColor(ResourceHelper.getInstance(this.context).getColor2("background_color"));
    }

    private void tick() {
        if (refreshCanvas) {
            if (runTextColor != 0 && runDrawable != null) {
                setTextColor(runTextColor);
                setBackgroundDrawable(runDrawable);
            }
        }
        // Only the decrement happens here; run decides from the new value whether to continue.
        times--;
    }

    public void startCountdown() {
        running = true;
        this.setEnabled(false);
        // run is called directly, so the first count shows at once. With 60, the text reads 59
        // right away and the reset comes 59 seconds later.
        run();
    }

    public void resetState() {
        if (refreshCanvas) {
            if (endTextColor != 0 && endDrawable != null) {
                setTextColor(endTextColor);
                setBackgroundDrawable(endDrawable);
            }
        }
        // times goes back to 60 whatever setTimes stored, so a custom length must be set again
        // before each start.
        times = 60;
        running = false;
        setText(loadingOverText);
        this.setEnabled(true);
    }

    @Override
    public void run() {
        // Once running is false, a post that is still queued only removes itself, which is how
        // resetState ends a loop that is in progress.
        if (running) {
            tick();
            // Only exactly 0 ends the loop, so times must be at least 1 at the start. With 1, the
            // first run resets straight away without showing a count.
            if (times != 0) {
                setText(times + loadingText);
                postDelayed(this, 1000);
            } else {
                removeCallbacks(this);
                resetState();
            }
        } else {
            removeCallbacks(this);
        }
    }

    public void setEndDrawable(Drawable endDrawable) {
        this.endDrawable = endDrawable;
    }

    public void setEndTextColor(int endTextColor) {
        this.endTextColor = endTextColor;
    }

    public void setIsRefreshCanvas(boolean refreshCanvas) {
        this.refreshCanvas = refreshCanvas;
    }

    public void setLoadingOverText(String loadingOverText) {
        this.loadingOverText = loadingOverText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setRunDrawable(Drawable runDrawable) {
        this.runDrawable = runDrawable;
    }

    public void setRunTextColor(int runTextColor) {
        this.runTextColor = runTextColor;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
