/*
 * Logs in as a guest, dismisses the upgrade offer and calls UnionGame.unionSwitch as the game
 * would. The guest's login center must offer tv_switch_account, and tapping it must lead to the
 * home dialog. There registerPhone registers a new phone account, and its LoginCallback must equal
 * that account's unionLogin.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import com.dalrevex.sdk.util.UnionGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account switch for a guest: the switch opens the guest's login center (VisitorLoginCenterDialog), whose
 * 切换账号 leads to the home dialog, where the player registers a phone and plays as it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestSwitchTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void guestSwitchesThroughItsLoginCenterToAnotherAccount() throws Exception {
        String phone = "13500135000";
        host.launch();
        host.activity.Login();
        host.waitFor("ll_quick_login", 3000);
        host.click("ll_quick_login");
        host.await("BaseSDKInterface", "LoginCallback", 8000);
        host.waitFor("btn_cancel", 3000);
        // Dismisses the upgrade offer shown after a guest login, so the switch works from the
        // plain game screen.
        host.click("btn_cancel");

        UnionGame.unionSwitch();
        host.waitFor("tv_switch_account", 3000);
        host.click("tv_switch_account");
        // registerPhone starts from the home dialog that the switch button leads to.
        String login = host.registerPhone(phone, "phone555");
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);
    }
}
