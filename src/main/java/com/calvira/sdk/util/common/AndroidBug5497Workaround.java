/*
 * Attaches a layout listener to the first child of the activity's content frame. On each layout
 * pass it measures the visible window area and, when that area has changed, sets the child's
 * height to it or back to match parent.
 */
package com.calvira.sdk.util.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen activity adjustResize does not shrink the content when the soft keyboard opens
 * (Android issue 5497): this sets the content's height to the visible area by hand.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        // The instance stays alive through the listener it registers, so no reference is kept.
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams params;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            // With a 2000 px root and 1200 px visible, the 800 px gap exceeds 500, so the child
            // gets 1200 px; with a 100 px gap it goes back to MATCH_PARENT.
            int fullHeight = childOfContent.getRootView().getHeight();
            // The keyboard takes more than a quarter of the screen: fit the content above it.
            params.height = fullHeight - usableHeightNow > fullHeight / 4 ? usableHeightNow : FrameLayout.LayoutParams.MATCH_PARENT;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
