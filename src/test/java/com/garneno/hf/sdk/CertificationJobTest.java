package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * After login the certification tips lead to the real-name dialog; the name and ID number
 * go to the server, which certifies a minor. Anti-addiction: the minor's certification, and then
 * the minor's next login (whetherAdult "101"), each start the online-time timer (first ask one
 * second on); when the server's answer says the time is up, its tip shows. A third refused ID
 * number locks the form for 60 seconds, and editing it meanwhile does not unlock it.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest {

    private static final String CERTIFY = "/web/desIdCardUpdate.jhtml";
    private static final String ONLINE_TIME = "/public/onlineTimeRequest.jhtml";
    private static final String TIME_UP = "您今日的游戏时间已用完，请注意休息";
    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void minorIsCertifiedAndTimedAtNextLogin() throws Exception {
        host.offerAccountRegistration();
        host.backend.answer(ONLINE_TIME, 2, "102", TIME_UP);
        MainActivity activity = host.launch();
        String loginName = host.loginAsNewAccount();
        assertNotNull(loginName);

        assertTrue(GameHost.screenTexts().toString(), host.waitFor("btn_confirm", 3000));
        host.click("btn_confirm");                       // 立即认证
        assertTrue(host.waitFor("et_id_card", 3000));
        host.type("et_name", "张小明");
        for (int i = 1; i <= 3; i++) {
            final int call = i;
            host.type("et_id_card", "110101201513010011");   // no 13th month: refused
            host.click("btn_confirm");
            assertTrue(host.pumpUntil(() -> host.backend.calls(CERTIFY) == call, 5000));
            host.pump(200);
        }
        host.type("et_id_card", "110101201501010011");   // born 2015: a minor
        assertFalse(host.find("btn_confirm").isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(host.find("btn_confirm").isEnabled());
        host.click("btn_confirm");
        assertTrue(host.pumpUntil(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(GameHost.screenTexts().toString(), host.waitFor("et_id_card", 100));
        assertTrue(host.pumpUntil(() -> host.backend.calls(ONLINE_TIME) == 1, 3000));
        assertFalse(GameHost.screenTexts().contains(TIME_UP));

        activity.Logout();
        activity.Login();
        assertTrue(host.waitFor("ll_account_login", 5000));
        host.click("ll_account_login");
        host.type("et_account", loginName);
        host.type("et_password", "abc12345");
        host.click("cb_select_agreement");
        host.click("btn_login");
        assertTrue(GameHost.screenTexts().toString(),
                host.pumpUntil(() -> GameHost.screenTexts().contains(TIME_UP), 5000));
        assertEquals(2, host.backend.calls(ONLINE_TIME));
    }
}
