package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: after login the certification tips lead to the real-name dialog; the name and ID number
 * go to the server, and a minor's certification starts the anti-addiction timer, whose first
 * online-time answer (one second on) shows the server's tip when it says the time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest {

    private static final String TIME_UP = "您今日的游戏时间已用完，请注意休息";
    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void minorCertifiesAndGetsTheTimeUpTip() throws Exception {
        host.offerAccountRegistration();
        host.backend.answer("/public/onlineTimeRequest.jhtml", 1, "102", TIME_UP);
        host.launch();
        assertTrue(host.loginAsNewAccount());

        assertTrue(GameHost.screenTexts().toString(), host.waitFor("btn_confirm", 3000));
        host.click("btn_confirm");                       // 立即认证
        assertTrue(host.waitFor("et_id_card", 3000));
        host.type("et_name", "张小明");
        host.type("et_id_card", "110101201501010011");   // born 2015: a minor
        host.click("btn_confirm");

        assertTrue(host.pumpUntil(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(GameHost.screenTexts().toString(), host.waitFor("et_id_card", 100));
        assertEquals(0, host.backend.calls("/public/onlineTimeRequest.jhtml"));
        assertTrue(GameHost.screenTexts().toString(),
                host.pumpUntil(() -> GameHost.screenTexts().contains(TIME_UP), 5000));
        assertEquals(1, host.backend.calls("/public/onlineTimeRequest.jhtml"));
    }
}
