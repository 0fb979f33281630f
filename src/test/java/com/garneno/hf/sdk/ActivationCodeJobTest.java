package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * With the activation code switched on in the served config, an account login first asks
 * for a code; the server refuses it, the player sees the refusal and no login reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeJobTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void refusedCodeGivesNoLogin() throws Exception {
        host.backend.setSwitch("gameActivationCodeStatus", "100");
        MainActivity activity = host.launch();
        activity.Login();
        assertTrue(host.waitFor("ll_account_login", 5000));
        host.click("ll_account_login");
        host.type("et_account", "player01");
        host.type("et_password", "abc12345");
        host.click("cb_select_agreement");
        host.click("btn_login");

        assertTrue(GameHost.screenTexts().toString(), host.waitFor("et_code", 5000));
        host.type("et_code", "WRONG-CODE");
        host.click("btn_confirm");
        assertTrue(host.pumpUntil(() -> GameHost.screenTexts().contains("激活码无效")
                || "激活码无效".equals(ShadowToast.getTextOfLatestToast()), 5000));

        assertTrue(host.find("et_code") != null);
        assertEquals(0, host.backend.calls("/web/login.jhtml"));
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));
    }
}
