/*
 * Registers one phone account and relaunches the game. On Login, it taps tv_switch_account on the
 * auto-login banner. It then checks that no LoginCallback has arrived by the time btn_next shows,
 * registers a second number, and expects the game's login to be that new account's unionLogin.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At the next start the auto-login banner offers 切换账号; the player taps it before
 * the last user is signed in, and plays as another, new phone account instead.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void bannerSwitchStopsAutoLoginAndPlayerSignsInAsAnother() throws Exception {
        String other = "13100131000";
        host.launch();
        host.activity.Login();
        host.registerPhone("13600136000", "phone777");

        host.relaunch();
        host.activity.Login();
        host.click("tv_switch_account");
        host.waitFor("btn_next", 3000);
        // Checked only after btn_next has appeared, so a login sent by the banner before the
        // switch took effect would already be recorded and fail here.
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));
        String login = host.registerPhone(other, "other777");
        // The login must match the second number's account, not the one registered before the
        // relaunch.
        assertEquals(host.account(other).get("unionLogin").getAsString(), login);
    }
}
