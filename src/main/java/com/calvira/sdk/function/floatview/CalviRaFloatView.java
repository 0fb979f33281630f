package com.calvira.sdk.function.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvira.sdk.ActivityLauncher2;
import com.calvira.sdk.ChannelPrefs;
import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.constant.PathConfig;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.floatview.base.BaseFloatingView;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.FloatViewManager;
import com.calvira.sdk.ResourceHelper;
import com.calvira.sdk.SocketClient;
import com.calvira.sdk.util.XJGame;
import com.calvira.sdk.util.common.BitmapUtil;
import com.calvira.sdk.util.common.CheckRoot;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.NetworkUtil;
import com.calvira.sdk.util.common.ScreenUtil;

import java.util.Arrays;

/**
 * Singleton draggable float button: snaps to the nearest edge, slides half off screen after
 * idling, and is hidden when dropped on the corner hide area.
 */
public class CalviRaFloatView extends BaseFloatingView implements View.OnSystemUiVisibilityChangeListener {
    private static final String TAG = "CalviRaFloatView";
    private static final int MSG_START_ANIM = 8193;
    private static final int MSG_ATTACH_TO_SCREEN = 8194;
    public static final int MSG_UPDATE_MSG_VISIBILITY = 8195;
    private static CalviRaFloatView instance;

    float xPercent = 0.0f;
    float yPercent = 0.0f;
    private View floatView;
    private ImageView logoImage;
    private ImageView redPacketImage;
    private ImageView customerMsgImage;
    private RelativeLayout logoLayout;
    private boolean isMoving = false;
    private boolean isLongClick = false;
    private boolean isAttachSlide = false;
    private int screenWidth;
    private int screenHeight;
    private boolean isLeft;
    private boolean isTop;
    private boolean isShowHalf;
    private int lastX = 0;
    private int lastY = 0;
    private boolean isHideAreaSaved;
    private CalviRaHideAreaFloatView hideAreaView;
    public boolean isOverHideArea = false;
    private Animation.AnimationListener animationListener;
    /**
     * Bound to the main looper so these messages can update views and layout no matter which
     * thread sends them.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_ANIM:
                    startStickAnimation();
                    break;
                case MSG_ATTACH_TO_SCREEN:
                    // Edge snapping is skipped while a drag is active or when the view has no
                    // window, since updateViewLayout needs an attached view.
                    if (!isMoving) {
                        if (isAttached()) {
                            attachToEdge();
                        }
                    }
                    break;
                case MSG_UPDATE_MSG_VISIBILITY:
                    updateCustomerMsgVisibility();
                    break;
                default:
                    break;
            }
        }
    };
    private ChannelPrefs prefs;

    private CalviRaFloatView(Context context) {
        super(context);
    }

    private void initListeners() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkLogger.getLogger(false).d(TAG, "onclick == > isShowHalf = " + isShowHalf + ", isAttachSlide = "
                        + isAttachSlide);
                if ("100".equals(SdkConfig.rootLimitStatus)) {
                    if (CheckRoot.isDeviceRooted()) {
                        DialogManager.getInstance().showVpnTipsDialog(XJGame.mWeakReference.get(),
                                SdkConfig.rootWarning, "离开游戏");
                        return;
                    }
                }
                if ("100".equals(SdkConfig.vpnLimitStatus)) {
                    if (NetworkUtil.hasStartVpn(XJGame.mWeakReference.get())) {
                        DialogManager.getInstance().showVpnTipsDialog(XJGame.mWeakReference.get(), SdkConfig.vpnLimitStatusMsg
                                , "离开游戏");
                        return;
                    }
                }
                if ("100".equals(SdkConfig.gameSpeedStatus)) {
                    LogUtil.debugM("100.equals(XJConfig.GAMESPEEDSTATUS");
                    if (!TextUtils.isEmpty(PathConfig.pendingPath)) {
                        String packageName = context.getPackageName();
                    }
                }
                // A tap on a half-hidden button only brings it back and schedules the slide-out
                // again in 2 s; the menu opens only when the button is fully shown.
                if (isAttachSlide) {
                    isAttachSlide = false;
                    logoLayout.clearAnimation();
                    uiHandler.sendEmptyMessageDelayed(MSG_START_ANIM, 2000);
                } else {
                    SdkConfig.payEnabled = false;
                    if ("100".equals(SdkConfig.redPacketSuspendedBallStatus)) {
                        ActivityLauncher2.launch(XJGame.mWeakReference.get(), 21);
                    } else {
                        ActivityLauncher2.launch(XJGame.mWeakReference.get());
                    }
                }
            }
        };

        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Marked half-shown only when the slide finishes, so a touch during the animation
                // still counts as a tap on a full button.
                isShowHalf = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        setOnSystemUiVisibilityChangeListener(this);
    }

    private void updateLogoVisibility() {
        if ("100".equals(SdkConfig.redPacketSuspendedBallStatus)) {
            logoImage.setVisibility(View.GONE);

            // Loaded asynchronously; on failure the red packet view is still shown without a
            // downloaded bitmap, and a null bitmap on success leaves it hidden.
            new BitmapUtil().url2Bitmap(context, SdkConfig.redPacketSuspendedBallStatusImage, new BitmapUtil.Url2BitmapCallback() {
                @Override
                public void onFailed() {
                    redPacketImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        redPacketImage.setVisibility(View.VISIBLE);
                        redPacketImage.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            logoImage.setVisibility(View.VISIBLE);
            redPacketImage.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        logoImage = (ImageView) ResourceHelper.getInstance(context).findViewByName(floatView, "iv_logo");
        redPacketImage = (ImageView) ResourceHelper.getInstance(context).findViewByName(floatView
                , "iv_logo_red_packet");
        logoLayout = (RelativeLayout) ResourceHelper.getInstance(context).findViewByName(floatView, "rl_logo");

        customerMsgImage = (ImageView) ResourceHelper.getInstance(context).findViewByName(floatView
                , "iv_customer_msg");

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        updateLogoVisibility();
    }

    /**
     * Computes each axis's distance to its nearer edge as a fraction of the screen, e.g. rawX 100
     * of width 1000 on the left gives 0.1 and rawY 900 of 2000 on the top gives 0.45, so 0.1 <
     * 0.45 means snap sideways.
     */
    private boolean isHorizontalSnap() {
        if (isLeft) {
            xPercent = rawX / screenWidth;
        } else {
            xPercent = (screenWidth - rawX) / screenWidth;
        }
        if (isTop) {
            yPercent = rawY / screenHeight;
        } else {
            yPercent = (screenHeight - rawY) / screenHeight;
        }

        SdkLogger.getLogger(false).d(TAG, "isLeft =" + isLeft + ",isTop =" + isTop + ",xPercent =" + xPercent
                + ",yPercent" + yPercent);
        SdkLogger.getLogger(false).d(TAG, "xInScreen =" + rawX + ",screenWidth =" + screenWidth + ",yInScreen =" +
                rawY + ",screenHeight" + screenHeight);

        return xPercent < yPercent;
    }

    private void updateCustomerMsgVisibility() {
        if ("100".equals(SdkConfig.cimRedDotStatus) && "100".equals(SdkConfig.cimRedDotSuspendedBallStatus)) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SocketClient.messageCount > 0) {
                        customerMsgImage.setVisibility(View.VISIBLE);
                    } else {
                        customerMsgImage.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SdkLogger.getLogger().d(TAG, "onAttachedToWindow");

        ChannelPrefs prefs = ChannelPrefs.getInstance(context);
        lastX = prefs.getInt("float_location_x", 0);
        lastY = prefs.getInt("float_location_y", 0);
        isHideAreaSaved = prefs.getBoolean("float_location_is_hide_area", false);
        SdkLogger.getLogger(false).d(TAG, "读取位置信息：location = [" + lastX + "," + lastY + "]");
        SdkLogger.getLogger(false).d(TAG, "读取位置信息：location = [" + lastX + "," + lastY + "]");

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // A saved (0,0) is treated as "never saved", and a view last dropped on the hide area is
        // reset too, to the left edge at half the screen height.
        if ((lastX | lastY) == 0 || isHideAreaSaved) {
            layoutParams.x = 0;
            layoutParams.y = screenHeight / 2;
            prefs.putBoolean("float_location_is_hide_area", false);
            prefs.putInt("float_location_x", layoutParams.x);
            prefs.putInt("float_location_y", layoutParams.y);
        } else {
            layoutParams.x = lastX;
            layoutParams.y = lastY;
        }
        // The side flags are based on the restored position so the first idle animation slides
        // toward the right edge.
        isLeft = layoutParams.x < screenWidth / 2;
        isTop = layoutParams.y < screenHeight / 2;

        rawX = layoutParams.x;
        rawY = layoutParams.y;

        // The layout can only be updated once the view is in the window manager.
        if (getParent() != null) {
            windowManager.updateViewLayout(this, layoutParams);
        }
        uiHandler.sendEmptyMessageDelayed(MSG_START_ANIM, 2000);

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        attachToEdge();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SdkLogger.getLogger().d(TAG, "onDetachedFromWindow");
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        hideSystemUi();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                downRawX = event.getRawX();
                downRawY = getAdjustedRawY(event);

                rawX = event.getRawX();
                rawY = getAdjustedRawY(event);

                isShowHalf = false;
                SdkLogger.getLogger(false).d(TAG, "TouchDown ==> isLongClick = " + isLongClick + ",isMove = " + isMoving + ","
                        + "isShowHalf = " + isShowHalf);

                if (!isLongClick) {
                    // Holding for 1 s turns a press into a drag; the posted runnable is not
                    // removed on release, so a quick tap can still set isLongClick afterwards.
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLongClick = true;
                            isMoving = false;
                            logoLayout.clearAnimation();
                        }
                    }, 1000);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                SdkLogger.getLogger(false).d(TAG, "TouchMove ==> isLongClick = " + isLongClick + ",isMove = " + isMoving + ","
                        + "isShowHalf = " + isShowHalf);
                if (isLongClick) {
                    SdkLogger.getLogger(false).d(TAG, "isLongClick =" + isLongClick);
                    rawX = event.getRawX();
                    rawY = getAdjustedRawY(event);

                    if (isMoving) {
                        updatePosition();
                        // The far corner of the button plus the 150 dp hide area and a 5 dp
                        // margin, e.g. at rawX 900 with 3x density: 900 + 87 + 450 + 15 = 1452,
                        // which must pass the screen width for the drop to count.
                        float allX = rawX + ScreenUtil.dip2px(context, 58) / 2 +
                                ScreenUtil.dip2px(context, 150) + ScreenUtil.dip2px(context, 5);
                        float allY = rawY + ScreenUtil.dip2px(context, 50) / 2 +
                                ScreenUtil.dip2px(context, 150) + ScreenUtil.dip2px(context, 5);

                        SdkLogger.getLogger(false).d(TAG, "导航栏:" + ScreenUtil.checkDeviceHasNavigationBar(context) + "," +
                                "横屏 :" + ScreenUtil.getCurrentOrientation(context) + "," +
                                "高度 :" + ScreenUtil.getNavigationBarHeight(context));
                        // The navigation bar is subtracted from the side it occupies: the width in
                        // landscape, the height in portrait.
                        if (ScreenUtil.checkDeviceHasNavigationBar(context)) {
                            if (ScreenUtil.getCurrentOrientation(context)) {
                                allX = allX - ScreenUtil.getNavigationBarHeight(context);
                            } else {
                                allY = allY - ScreenUtil.getNavigationBarHeight(context);
                            }
                        }


                        SdkLogger.getLogger(false).d(TAG, "allX =" + allX + ",screenWidth = " + screenWidth + ",allY =" + allY +
                                ",screenHeight = " + screenHeight);

                        hideAreaView.getRlHideArea().setVisibility(View.GONE);

                        if (allX > screenWidth && allY > screenHeight) {
                            isOverHideArea = true;
                            hideAreaView.getRlHideAreaUnSelect().setVisibility(View.GONE);
                            hideAreaView.getRlHideAreaSelect().setVisibility(View.VISIBLE);
                        } else {
                            isOverHideArea = false;
                            hideAreaView.getRlHideAreaUnSelect().setVisibility(View.VISIBLE);
                            hideAreaView.getRlHideAreaSelect().setVisibility(View.GONE);
                        }
                    } else {
                        // A drag starts only after the finger moves at least 30 px on both axes,
                        // so purely horizontal or vertical motion never moves the button.
                        if (Math.abs(downRawX - rawX) >= 30 && Math.abs(downRawY - rawY) >= 30) {
                            isMoving = true;
                            isShowHalf = false;
                            updatePosition();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                SdkLogger.getLogger(false).d(TAG, "TouchUp ==> isLongClick = " + isLongClick + ",isMove = " + isMoving + ","
                        + "isShowHalf = " + isShowHalf);
                isLongClick = false;
                isShowHalf = false;
                // Any release that did not drag counts as a click, including after a long press
                // held still.
                if (!isMoving) {
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                } else {
                    isMoving = false;
                    attachToEdge();
                }
                hideAreaView.getRlHideArea().setVisibility(View.GONE);
                // Dropping on the hide area hides both views and saves the flag so the next attach
                // resets to the default position instead of the hide spot.
                if (isOverHideArea) {
                    isOverHideArea = false;
                    SdkConfig.autoLogin = true;
                    prefs.putBoolean("float_location_is_hide_area", true);
                    setVisibility(View.GONE);
                    hideAreaView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visible) {
        super.onWindowSystemUiVisibilityChanged(visible);
        SdkLogger.getLogger().d(TAG, "onWindowSystemUiVisibilityChanged viviable = " + visible);
        hideSystemUi();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        SdkLogger.getLogger().d(TAG, "onWindowVisibilityChanged visibility = " + visibility);

        updateCustomerMsgVisibility();

        // The message socket runs only while the button is visible, so hiding the window also
        // stops unread-count updates.
        if (visibility == View.VISIBLE) {
            isShowHalf = false;
            SocketClient.getInstance().startSocket(uiHandler, "100".equals(SdkConfig.cimRedDotStatus) &&
                    "100".equals(SdkConfig.cimRedDotSuspendedBallStatus));
        } else {
            SocketClient.getInstance().stopSocket("100".equals(SdkConfig.cimRedDotStatus) &&
                    "100".equals(SdkConfig.cimRedDotSuspendedBallStatus));
        }

    }

    public void setHideFloatView(CalviRaHideAreaFloatView view) {
        hideAreaView = view;
    }

    private void hideSystemUi() {
        SdkLogger.getLogger().d("hideSystemUI");
        System.out.println(getRootView());
        // Reapplied on every system UI change so a game in immersive mode does not leave the bars
        // visible after the overlay window is added.
        getRootView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    protected void attachToEdge() {
        SdkLogger.getLogger(false).d(TAG, "AttachScreen 前 ==> isLongClick = " + isLongClick + ",isMove = " + isMoving + ","
                + "isShowHalf = " + isShowHalf + ",isLeft = " + isLeft + ",isTop = " + isTop + "\r\n" +
                " xInScreen = " + rawX + ",screenWidth = " + screenWidth);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // A point exactly at the middle counts as left or top.
        if (rawX - screenWidth / 2 > 0) {
            isLeft = false;
        } else {
            isLeft = true;
        }

        if (rawY - screenHeight / 2 > 0) {
            isTop = false;
        } else {
            isTop = true;
        }

        if (isHorizontalSnap()) {
            if (isLeft) {
                layoutParams.x = 0;
            } else {
                layoutParams.x = screenWidth;
            }
            // Subtracting the touch offset inside the view keeps the button under the finger along
            // the axis that is not snapped.
            layoutParams.y = (int) (rawY - downY);
        } else {
            if (isTop) {
                layoutParams.y = 0;
            } else {
                layoutParams.y = screenHeight;
            }
            layoutParams.x = (int) (rawX - downX);
        }

        // The position is saved even when detached, so onAttachedToWindow can restore it.
        prefs = ChannelPrefs.getInstance(context);
        prefs.putInt("float_location_x", layoutParams.x);
        prefs.putInt("float_location_y", layoutParams.y);
        if (isAttached()) {
            windowManager.updateViewLayout(this, layoutParams);
        }
        SdkLogger.getLogger(false).d(TAG, "AttachScreen 后 ==> isLongClick = " + isLongClick + ",isMove = " + isMoving + "," +
                "isShowHalf = " + isShowHalf);
        // The slide-out is scheduled only for a fully shown button, so snapping a half-hidden one
        // does not queue a second animation.
        if (!isShowHalf) {
            uiHandler.sendEmptyMessageDelayed(MSG_START_ANIM, 1000);
        }
    }

    public boolean isAttached() {
        return getParent() != null;
    }

    public void startStickAnimation() {
        SdkLogger.getLogger(false).d(TAG, "location = " + Arrays.toString(getLocation()));
        // Skipped during a drag or when detached; isShowHalf makes repeated messages start the
        // slide only once.
        if (!isMoving && isAttached()) {
            if (!isShowHalf) {
                isShowHalf = true;
                isAttachSlide = true;
                SdkLogger.getLogger(false).d(TAG, "startStickAnim 开启动画, isLeft = " + isLeft
                        + ",-getWidth() / 2 =" + (-getWidth() / 2) + ",getWidth() / 2 =" + (getWidth() / 2));
                try {
                    TranslateAnimation animation;
                    if (isHorizontalSnap()) {
                        // Slides by half the view's size toward the snapped edge, and setFillAfter
                        // keeps it half hidden when the animation ends.
                        animation = new TranslateAnimation(0.0F, isLeft ? -getWidth() / 2 : getWidth() / 2, 0.0F,
                                0.0F);
                    } else {
                        animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, isTop ? -getHeight() / 2 :
                                getHeight() / 2);
                    }
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(animationListener);
                    logoLayout.startAnimation(animation);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public int[] getLocation() {
        int[] outLocation = new int[2];
        getLocationOnScreen(outLocation);
        return outLocation;
    }

    /**
     * One instance per process; later calls ignore the context and reuse the one from the first
     * call.
     */
    public static synchronized CalviRaFloatView getInstance(Context context) {
        if (instance == null) {
            instance = new CalviRaFloatView(context);
        }
        return instance;
    }

    public void setFloatWindowManager(FloatViewManager floatViewManager) {

    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Fields must be found before listeners are set up, since the click and animation code use
        // logoLayout and the images.
        floatView = ResourceHelper.getInstance(context).inflateLayout("float_view_speed");
        initViews();
        initExtras();
        initListeners();
        return floatView;
    }

    private void initExtras() {
    }
}
