/*
 * Registers a phone account and certifies it on the real-name page. The page is opened from the
 * intent the SDK recorded and built by hand, because Robolectric starts no activity itself. On
 * resume the game binds FloatWindowService, and the test creates and binds that service, since
 * Robolectric only records the bind. The ball's view then appears in the window manager. A tap on
 * it opens the user center, whose change-password entry closes the center and brings up the
 * find-password dialog in the game.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.calvira.sdk.ActivityLauncher2;
import com.calvira.sdk.UserCenterFragment;
import com.calvira.sdk.function.base.CalviRaActivity;
import com.calvira.sdk.function.floatview.CalviRaFloatView;
import com.calvira.sdk.function.floatview.FloatWindowService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The user center's real-name page, then the float ball (shown only to a certified
 * account), the user center it opens, and its change-password page handing back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    private final GameHost host = new GameHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void realNamePageCertifiesThenTheBallShowsOnResumeAndOpensTheUserCenterAndItsPasswordPage() throws Exception {
        host.backend.setSwitch("userCertificationStatus", "101");   // the real-name tip may be put off
        MainActivity activity = host.launch();
        registerByPhone(activity, "13800000001");
        // Dismisses the real-name tip that registerByPhone leaves on screen.
        host.click("btn_cancel");

        // The real-name page, opened as the web user center opens it.
        ActivityLauncher2.launch(activity, 12);
        // getNextStartedActivity hands over the intent the launch recorded; building it with setup
        // runs the page through create and resume.
        CalviRaActivity page = Robolectric.buildActivity(CalviRaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A rejected card must toast the error and leave the page open; the accepted card below
        // then closes it.
        submitRealName(page, "110101199001011234x");
        assertEquals("姓名或身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        submitRealName(page, "110101201501011234");   // a minor: the stand-in answers 105
        assertEquals("认证成功，未成年人将受到防沉迷限制", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // Back in the game: resume binds the float service; Robolectric records the bind but runs
        // no bound service, so the test plays Android's part.
        shadowOf(app).clearStartedServices();
        // pause then resume drives MainActivity's onResume, where the bind happens; the
        // started-service list was cleared just before, so the next started service is this bind.
        host.controller.pause().resume();
        Intent bind = shadowOf(app).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), bind.getComponent().getClassName());
        // Creating and binding the service by hand does what Android would; the ball is added to
        // the window later, so the next line polls for up to 4 s.
        Robolectric.buildService(FloatWindowService.class, bind).create().bind();
        assertTrue("float ball in the window", host.pumpUntil(() -> ball(activity) != null, 4000));

        View ball = ball(activity);
        // A down and an up at the same point, 50 ms apart, make a tap; the assertion below
        // requires it to record a page start.
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens a page", open);
        CalviRaActivity center = Robolectric.buildActivity(CalviRaActivity.class, open).setup().get();
        assertTrue(center.getCurrentFragment() instanceof UserCenterFragment);
        assertTrue(view(center, "ll_user_main").isShown());

        // Change password → "find password": the pages close and the game, resumed, asks for the phone.
        shadowOf((GridView) view(center, "gridView")).performItemClick(1);
        host.pump(200);
        view(center, "tv_update_password").performClick();
        assertTrue(center.isFinishing());
        // The center has finished; pausing and resuming the game lets it show the find-password
        // dialog, recognised by its et_code field.
        host.controller.pause().resume();
        assertTrue("find-password dialog", host.waitFor("et_code", 3000));
    }

    /** Phone registration from the login home dialog; leaves the real-name tip on screen. */
    private void registerByPhone(MainActivity activity, String phone) {
        activity.Login();
        // Every wait here is asserted, so a flow that stalls fails at the step that never appeared
        // rather than at a later require.
        assertTrue(host.waitFor("et_account", 5000));
        host.type("et_account", phone);
        host.click("btn_next");
        assertTrue(host.waitFor("btn_confirm", 3000));
        host.click("btn_confirm");   // agree to the terms
        assertTrue(host.waitFor("ttv_get_code", 3000));
        host.click("ttv_get_code");
        assertTrue(host.pumpUntil(() -> host.backend.verifyCode(phone) != null, 3000));
        host.type("et_code", host.backend.verifyCode(phone));
        host.type("et_password", "abc12345");
        host.type("et_re_password", "abc12345");
        ((CheckBox) host.find("cb_select_agreement")).setChecked(true);
        host.click("btn_register");
        // btn_cancel is the real-name tip's, so seeing it means registration went through.
        assertTrue(host.waitFor("btn_cancel", 5000));
    }

    /**
     * Types a fixed name and the given card, submits, and waits for a toast; ShadowToast is reset
     * first so the wait ends on this submission's toast rather than an earlier one.
     */
    private void submitRealName(CalviRaActivity page, String idCard) {
        ShadowToast.reset();
        ((TextView) view(page, "et_real_name")).setText("张三");
        ((TextView) view(page, "et_id_card")).setText(idCard);
        view(page, "tv_certification").performClick();
        host.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null, 4000);
    }

    /**
     * Looks up a view by id name inside an SDK activity; these pages are neither dialogs nor
     * host.page, so GameHost.find does not search them.
     */
    private static View view(Activity page, String idName) {
        return page.findViewById(page.getResources().getIdentifier(idName, "id", page.getPackageName()));
    }

    /**
     * Scans every view Robolectric's window manager holds for the float view; returns null until
     * the service has added it, which the test polls for.
     */
    private static View ball(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v instanceof CalviRaFloatView) {
                return v;
            }
        }
        return null;
    }
}
