package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.dalrevex.sdk.util.UnionGame;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: the game's account switch tells Unity "logout&0" and the next Login offers the home
 * dialog; at a later start the player stops the auto-login with 切换账号 and signs in as another
 * account.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void switchLogsOutAndPlayerSignsInAsAnotherAccount() throws Exception {
        String phone = "13600136000";
        host.launch();
        host.activity.Login();
        String phoneLogin = host.registerPhone(phone, "phone777");

        UnionGame.unionSwitch();
        assertEquals("logout&0", host.await("BaseSDKInterface", "LoginCallback", 2000));
        UnityPlayer.messages.clear();
        host.activity.Login();
        host.waitFor("ll_quick_login", 3000);
        host.click("ll_quick_login");
        String guestLogin = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertNotEquals(phoneLogin.split("&")[1], guestLogin.split("&")[1]);

        host.relaunch();
        host.activity.Login();
        host.click("tv_switch_account");
        host.waitFor("btn_next", 3000);
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));
        host.type("et_account", phone);
        host.click("btn_next");
        String again = host.await("BaseSDKInterface", "LoginCallback", 10000);
        assertEquals(host.account(phone).get("unionLogin").getAsString(), again);
    }
}
