/*
 * Floating logo button that the user drags around the screen and taps to open a panel of three
 * buttons. createView inflates the layout, binds the views and builds the fade animation, both
 * handlers and the two hide runnables, and the base class touch handling drives everything after
 * that. After each move or panel close, updateEdgeState checks whether the logo sits flush against
 * the left or right screen edge. If it does, a runnable posted for three seconds later slides the
 * logo half off that edge. A tap restores the logo and toggles the panel, and when a touch ends a
 * timer fades an open panel out after hideDelay.
 */
package com.calvira.sdk.floatview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.floatview.base.BaseFloatingView;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.util.XJGame;

import java.util.Timer;
import java.util.TimerTask;

public class LogoFloatView extends BaseFloatingView implements View.OnClickListener {

    private ImageView logoImage;
    // 中心悬浮球点击后的布局
    private View handleLayout;

    private Button giftButton;

    private Button userCenterButton;

    private Button gameCenterButton;

    private DisplayMetrics displayMetrics;
    private AlphaAnimation fadeAnimation;
    private Handler handler;
    /**
     * Container that the slide animations move, so the logo and whatever it holds shift together.
     */
    private FrameLayout logoContainer;
    /**
     * 0，靠左显示 1，靠右显示 2,不靠左右
     */
    private int edgeState;

    /**
     * Natural logo width, measured once in bindViews; it serves both as the right-edge test and as
     * twice the slide distance.
     */
    private int logoWidth;
    private Runnable hideLeftRunnable;
    private Runnable hideRightRunnable;
    private boolean expanded;//悬浮按钮是否展开
    private View rootView;

    /**
     * Milliseconds from the end of a touch until an open panel fades; read each time the timer is
     * scheduled.
     */
    public long hideDelay;

    public Timer hideTimer;

    /**
     * Bound to the main looper because the Timer task that sends to it runs on the Timer's own
     * thread.
     */
    private Handler uiHandler;
    /**
     * Set by a tap on the right-docked logo and cleared by updateEdgeState's left and middle
     * branches; the fade-out end handler reads it.
     */
    private boolean pendingHideRight;

    protected LogoFloatView() {
        super(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each of the three buttons calls the manager's releaseAllViews.
        if (viewId == gameCenterButton.getId()) {
            //更多游戏
            FloatViewManager.getInstance().releaseAllViews();
        } else if (viewId == giftButton.getId()) {
            //礼包
            FloatViewManager.getInstance().releaseAllViews();
        } else if (viewId == userCenterButton.getId()) {
            //用户中心
            FloatViewManager.getInstance().releaseAllViews();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FloatViewManager.getInstance().releaseAllViews();
    }

    private void initListeners() {
        gameCenterButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        userCenterButton.setOnClickListener(this);
        // Stored in the base class's clickListener, which onTouchEvent calls only when the finger
        // moved less than 50 px on both axes.
        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消所有动画
                handler.removeCallbacks(hideLeftRunnable);
                handler.removeCallbacks(hideRightRunnable);
                if (edgeState == 0) {
                    // A zero translation with fillAfter replaces the earlier half-off slide, so
                    // the logo returns to its full position over 1.5 s.
                    TranslateAnimation anim1 = new TranslateAnimation(0, 0, 0, 0);
                    anim1.setDuration(1500);
                    anim1.setFillAfter(true);
                    logoContainer.startAnimation(anim1);
                } else if (edgeState == 1) {
                    // Set here so the fade-out end handler schedules the right-side hide again
                    // once the panel closes; updateEdgeState clears it when not right-docked.
                    pendingHideRight = true;
                    TranslateAnimation anim1 = new TranslateAnimation(0, 0, 0, 0);
                    anim1.setDuration(1500);
                    anim1.setFillAfter(true);
                    logoContainer.startAnimation(anim1);
                }
                // An open panel fades out, and the fade's end listener then hides it; a closed
                // panel shows at once.
                if (expanded) {
                    handleLayout.startAnimation(fadeAnimation);
                } else {
                    showHandle();
                }
            }
        };
    }

    @Override
    public void onDragEnd() {
        super.onDragEnd();
        XJGame.isLogin();
    }

    @Override
    public void onTouchEnd() {
        super.onTouchEnd();
        // 开启倒计时动画
        if (handleLayout.getVisibility() == View.VISIBLE) {
            if (hideTimer != null) {
                hideTimer.cancel();
                hideTimer = null;
            }
            hideTimer = new Timer();
            // The task runs once: it posts message 1 to the main thread and cancels its own Timer,
            // so the 60 s period never repeats. With hideDelay 5000 the panel fades about 5 s
            // after the finger lifts, unless onTouchDown cancels the timer first.
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    uiHandler.sendEmptyMessage(1);
                    hideTimer.cancel();
                    hideTimer = null;
                }
            }, hideDelay, 60 * 1000);
        }
    }

    @Override
    protected void updatePosition() {
        super.updatePosition();
        // The edge check runs only while the view is attached to a window.
        if (getParent() == null) {
            return;
        }
        // 判断与屏幕左右的位置关系
        updateEdgeState();
    }

    /**
     * 隐藏
     */
    public void hideHandle() {
        handleLayout.setVisibility(View.GONE);
        expanded = false;
    }

    /**
     * 显示
     */
    public void showHandle() {
        handleLayout.setVisibility(View.VISIBLE);
        expanded = true;
    }

    /**
     * 设置中心悬浮球与与屏幕的边缘关系
     */
    private void updateEdgeState() {
        // The logo's screen x is compared exactly. 0 means the left edge, and display width minus
        // logoWidth means the right edge, for example 1080 - 120 = 960; any other x, even one
        // pixel off, counts as away from both edges.
        int locateWindow[] = new int[2];
        logoImage.getLocationOnScreen(locateWindow);
        int x = locateWindow[0];
        int y = locateWindow[1];
        if (x == 0) {
            pendingHideRight = false;
            handler.removeCallbacks(hideRightRunnable);
            // Left-docked: any pending right hide is dropped and the left hide is posted for 3000
            // ms later.
            handler.postDelayed(hideLeftRunnable, 3000);
        } else if (x == (windowManager.getDefaultDisplay().getWidth() - logoWidth)) {
            handler.removeCallbacks(hideLeftRunnable);
            handler.postDelayed(hideRightRunnable, 3000);
        } else {
            handler.removeCallbacks(hideLeftRunnable);
            handler.removeCallbacks(hideRightRunnable);
            pendingHideRight = false;
            // Away from the edges both hides are cancelled, state 2 is recorded and a zero
            // translation puts the logo back where it was.
            edgeState = 2;
            TranslateAnimation anim1 = new TranslateAnimation(0, 0, 0, 0);
            anim1.setDuration(1500);
            anim1.setFillAfter(true);
            logoContainer.startAnimation(anim1);
        }
    }

    /**
     * Unwraps the ContextWrapper chain recursively until an Activity is found, and returns null if
     * there is none.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        displayMetrics = new DisplayMetrics();
        // An Application context gives the application resources' metrics; any other context is
        // traced to its Activity and measured from that Activity's default display.
        if (context instanceof Application) {
            displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        } else {
            getActivity(context).getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
        // The order matters: initListeners registers on buttons that bindViews has just looked up.
        rootView = ResourceHelper.getInstance(context).inflateLayout("floatview_logo");
        // 绑定控件
        bindViews(rootView);
        initListeners();
        return rootView;
    }

    /**
     * 绑定控件
     */
    private void bindViews(View layout) {
        logoImage = (ImageView) ResourceHelper.getInstance(context).findViewByName(layout, "yl_imageView_logo");
        handleLayout = ResourceHelper.getInstance(context).findViewByName(layout, "yl_handle_ly");
        gameCenterButton = (Button) ResourceHelper.getInstance(context).findViewByName(layout, "yl_btn_game_cener");
        giftButton = (Button) ResourceHelper.getInstance(context).findViewByName(layout, "yl_btn_gift");
        userCenterButton = (Button) ResourceHelper.getInstance(context).findViewByName(layout, "yl_btn_user_cener");
        logoContainer = (FrameLayout) ResourceHelper.getInstance(context).findViewByName(layout, "fl_logo");
        // 初始时隐藏
        handleLayout.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);
        // 定义动画
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(300);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Pending hides are dropped so the logo does not slide while the panel fades.
                handler.removeCallbacks(hideLeftRunnable);
                handler.removeCallbacks(hideRightRunnable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fade the panel is hidden and the edges are checked again, which may
                // post a hide. A tap made while right-docked then re-posts the right hide with the
                // left one cancelled.
                hideHandle();
                updateEdgeState();
                if (pendingHideRight) {
                    handler.removeCallbacks(hideLeftRunnable);
                    handler.postDelayed(hideRightRunnable, 3000);
                }
            }
        });
        // UNSPECIFIED specs let the logo report its natural size before any layout pass, so
        // logoWidth is known before the window is placed.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        logoImage.measure(w, h);
        // 浮点图片的高度
        int height = logoImage.getMeasuredHeight();
        // 浮点图片的宽度
        logoWidth = logoImage.getMeasuredWidth();
        // Bound to the looper of the thread that runs createView; the hide runnables and their
        // delays go through it.
        handler = new Handler();
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && expanded) {
                    handleLayout.startAnimation(fadeAnimation);
                }
            }
        };
        hideLeftRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    edgeState = 0;
                    // Slides the container left by half the logo width and holds it there, e.g.
                    // width 120 gives -60 px, so half the logo is off screen.
                    TranslateAnimation anim1 = new TranslateAnimation(0, -logoWidth / 2, 0, 0);
                    anim1.setDuration(1500);
                    anim1.setFillAfter(true);
                    logoContainer.startAnimation(anim1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        hideRightRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    edgeState = 1;
                    TranslateAnimation anim1 = new TranslateAnimation(0, logoWidth / 2, 0, 0);
                    anim1.setDuration(1500);
                    anim1.setFillAfter(true);
                    logoContainer.startAnimation(anim1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // First edge check right after setup, which may already post a hide.
        updateEdgeState();
    }

    @Override
    protected void onTouchDown() {
        super.onTouchDown();
        // A new touch cancels the pending auto-close, so the panel stays open while the user is
        // touching it.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }
}
