/*
 * Provides one shared overlay whose layout is inflated by name through ResourceHelper in
 * createView. Once inflated, its three RelativeLayout children become available through the
 * getters. After createView the overlay also listens for system UI visibility changes. Both that
 * listener callback and the window-level override reapply hide-navigation, fullscreen and
 * immersive-sticky flags, so the bars are pushed away again whenever they reappear. getLocation
 * reports where the overlay sits on screen.
 */
package com.calvira.sdk.function.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.floatview.base.BaseFloatingView;

/**
 * Singleton overlay showing the corner drop target; CalviRaFloatView toggles its select and unselect
 * layouts during a drag.
 */
public class CalviRaHideAreaFloatView extends BaseFloatingView implements View.OnSystemUiVisibilityChangeListener {
    private final static String TAG = "CalviRaHideAreaFloatView";
    /**
     * Created on the first getInstance call with the context passed then; later calls ignore their
     * context argument and return this same object.
     */
    private static CalviRaHideAreaFloatView instance;
    private View floatView;
    private RelativeLayout hideAreaLayout;
    private RelativeLayout hideAreaSelectLayout;
    private RelativeLayout hideAreaUnselectLayout;


    private CalviRaHideAreaFloatView(Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads calling at once cannot each construct a separate instance.
     */
    public static synchronized CalviRaHideAreaFloatView getInstance(Context context) {
        if (instance == null) {
            instance = new CalviRaHideAreaFloatView(context);
        }
        return instance;
    }

    private void hideSystemUi() {
        System.out.println("hideSystemUI");
        System.out.println(getRootView());
        System.out.println(this);
        // The flags go on both the root view and this view. With IMMERSIVE_STICKY, bars revealed
        // by a swipe hide again on their own.
        getRootView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void setupListeners() {
        setOnSystemUiVisibilityChangeListener(this);
    }

    /**
     * Children are found by resource name inside floatView, so floatView must already be inflated;
     * createView keeps that order.
     */
    private void initViews() {
        hideAreaLayout = (RelativeLayout) ResourceHelper.getInstance(context).findViewByName(floatView
                , "rl_hide_area");
        hideAreaSelectLayout = (RelativeLayout) ResourceHelper.getInstance(context).findViewByName(floatView
                , "rl_hide_area_select");
        hideAreaUnselectLayout = (RelativeLayout) ResourceHelper.getInstance(context).findViewByName(floatView
                , "rl_hide_area_unselect");

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

    }

    /**
     * These getters return null until createView has run, and CalviRaFloatView calls them without a
     * null check.
     */
    public RelativeLayout getRlHideArea() {
        return hideAreaLayout;
    }

    public RelativeLayout getRlHideAreaSelect() {
        return hideAreaSelectLayout;
    }

    public RelativeLayout getRlHideAreaUnSelect() {
        return hideAreaUnselectLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Any reported change, including the bars becoming visible, leads straight back into
     * hideSystemUi, which keeps them hidden.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        hideSystemUi();
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);
        Log.i(TAG, "onWindowSystemUiVisibilityChanged viviable = " + visible);
        hideSystemUi();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Returns a new two-element array holding x then y, filled by getLocationOnScreen.
     */
    public int[] getLocation() {
        int[] outLocation = new int[2];
        getLocationOnScreen(outLocation);
        return outLocation;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        floatView = ResourceHelper.getInstance(context).inflateLayout("float_view_hide_area");
        // initViews has to follow inflation because it searches floatView, and the listener is
        // registered only after the views exist.
        initViews();
        setupListeners();
        return floatView;
    }
}
