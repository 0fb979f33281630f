/*
 * Hosts the SDK's user pages as fragments inside one activity. initData reads page_type and
 * to_page_type from the launching intent, picks and adds the first fragment, and registers the
 * activity with ActivityLauncher2 under that type; showFragment replaces the shown fragment and
 * pushes it on fragmentStack, which onBackPressed unwinds. When btSuspendedBallStatus is "100",
 * the window is laid out through ViewUtil.floatLandscapeShowHalf, and while
 * ScreenUtil.getCurrentOrientation returns true a tap on the right half closes the purchase page.
 */
package com.calvira.sdk.function.base;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calvira.sdk.ActivityLauncher2;
import com.calvira.sdk.ChangePasswordFragment;
import com.calvira.sdk.GiftCenterFragment;
import com.calvira.sdk.GiftCenterFragment2;
import com.calvira.sdk.MarketFragment;
import com.calvira.sdk.RealNameAuthFragment;
import com.calvira.sdk.RealNameInfoFragment;
import com.calvira.sdk.RechargeFragment;
import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.UserCenterFragment;
import com.calvira.sdk.UserCenterWebFragment;
import com.calvira.sdk.UserDetailFragment;
import com.calvira.sdk.ViewId;
import com.calvira.sdk.activity.CustomServiceActivity;
import com.calvira.sdk.constant.SdkConfig;
import com.calvira.sdk.manager.DialogManager;
import com.calvira.sdk.manager.LocalBroadcastHelper;
import com.calvira.sdk.util.common.ScreenUtil;
import com.calvira.sdk.util.common.ViewUtil;

import java.util.Stack;

public class CalviRaActivity extends BaseActivity {

    /**
     * Static and shared by all instances: each initData overwrites it, and onDestroy reads
     * whatever value it holds at that moment.
     */
    private static int pageType = 10;
    private int toPageType;
    private BaseFragment currentFragment;
    /**
     * Filled by ResourceHelper.injectViews in BaseActivity.onCreate before initView and initData
     * run, so both may use it.
     */
    @ViewId("fl_content")
    private FrameLayout contentLayout;
    /**
     * Every fragment shown is pushed here, including the first one, so the top entry is the page
     * on screen.
     */
    private Stack<BaseFragment> fragmentStack = new Stack<>();

    /**
     * 显示子页面
     *
     * @param current
     */
    public void showFragment(BaseFragment current) {
        // Replacing rather than adding removes the previous fragment from the container; only the
        // stack keeps its instance, so back navigation can show it again.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(contentLayout.getId(), current);
        ft.commit();
        fragmentStack.push(current);
    }

    @Override
    protected void initData() {
        // An intent without page_type yields 0, which reaches the default branch and leaves
        // currentFragment null, so no fragment is added.
        pageType = getIntent().getIntExtra("page_type", 0);
        toPageType = getIntent().getIntExtra("to_page_type", 0);
        switch (pageType) {
            case 19:
                currentFragment = new GiftCenterFragment();
                break;
            case 20:
                currentFragment = new GiftCenterFragment2();
                break;
            case 12:
                currentFragment = RealNameAuthFragment.newInstance(toPageType);
                break;
            case 18:
                currentFragment = RechargeFragment.newInstance(toPageType);
                break;
            case 10:
                // Every dialog tracked by DialogManager is closed before the user center opens,
                // and the status value "100" selects the web-based center.
                DialogManager.getInstance().closeAllDialog();
                if("100".equals(SdkConfig.btSuspendedBallStatus)){
                    currentFragment = new UserCenterWebFragment();
                }else {
                    currentFragment = new UserCenterFragment();
                }
                break;
            case 11:
                currentFragment = new UserDetailFragment();
                break;
            case 14:
                currentFragment = new ChangePasswordFragment();
                break;
            case 16:
                currentFragment = new RealNameInfoFragment();
                break;
            case 21:
                currentFragment = new MarketFragment();
                break;
            case 15:
                // Type 15 forwards to CustomServiceActivity and finishes this activity without
                // choosing a fragment.
                startActivity(new Intent(this, CustomServiceActivity.class));
                finish();
                break;
            default:
                break;
        }
        // Runs for every type, so a null currentFragment is pushed as well.
        fragmentStack.push(currentFragment);
        if (currentFragment != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(contentLayout.getId(), currentFragment);
            ft.commit();
        }

        // Registers under the page type, which onDestroy later passes to
        // ActivityLauncher2.finishActivity.
        ActivityLauncher2.addActivity(this,pageType);
    }

    @Override
    protected void initView() {
        SdkLogger.getInstance().d("CalviRaActivity.initView");
        if ("100".equals(SdkConfig.btSuspendedBallStatus)) {
            ViewUtil.floatLandscapeShowHalf(CalviRaActivity.this);
        }
    }

    @Override
    protected String getLayoutName() {
        return "activity_calvira";
    }

    public BaseFragment getCurrentFragment() {
        // Returns the fragment chosen in initData; showFragment never updates it, so later pages
        // are not reflected here.
        return currentFragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if("100".equals(SdkConfig.btSuspendedBallStatus)){
            if(ScreenUtil.getCurrentOrientation(this)){
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    View decor = getWindow().getDecorView();
                    // Measuring with zero specs (unspecified) gives the decor view's natural
                    // width; for example with a width of 1080 an ACTION_UP at x 600 is past 540
                    // and closes the purchase page.
                    decor.measure(0, 0);
                    int measuredWidth = decor.getMeasuredWidth();
                    // A tap on the right half closes the page
                    if (ev.getX() > measuredWidth / 2) {
                        ActivityLauncher2.closePurchasePage();
                    }
                }
            }
        }
        // The event is always passed on to normal dispatch, even after the purchase page has been
        // closed.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            // Results reach only the first fragment from initData, not one shown later through
            // showFragment.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The top entry is the page on screen, so it is popped and discarded, then the entry below
        // is popped and handed to showFragment, which pushes it again; for example stack [A, B]
        // ends as [A] with A shown.
        if (fragmentStack.size() > 1) {
            fragmentStack.pop();
            showFragment(fragmentStack.pop());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkLogger.getInstance().d("newConfig = " + newConfig);

        Intent intent = new Intent("calvira.orientation_change");
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT, so the broadcast carries true
        // in portrait and false otherwise.
        intent.putExtra("isOrientation", newConfig.orientation == 1);
        LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);

        if("100".equals(SdkConfig.btSuspendedBallStatus)){
            ViewUtil.floatLandscapeShowHalf(CalviRaActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the static pageType, which holds the type of the most recently created instance.
        ActivityLauncher2.finishActivity(pageType);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
