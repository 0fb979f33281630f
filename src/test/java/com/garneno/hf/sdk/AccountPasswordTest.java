package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A plain account (NormalRegisterDialog, offered when guest and e-mail
 * registration are off) logs in, logs out, is refused with a wrong password and logs in
 * again through 账号登录 with its password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void plainAccountRegistersLogsOutAndLogsInWithItsPasswordOnly() throws Exception {
        host.backend.setSwitch("visitorLoginStatus", "101");
        host.backend.setSwitch("emailRegisterStatus", "101");
        host.launch();
        host.activity.Login();
        host.waitFor("ll_oversea_login", 3000);
        host.click("ll_oversea_login");
        host.waitFor("btn_register", 3000);
        String name = ((TextView) host.find("et_account")).getText().toString();
        host.type("et_password", "pass1234");
        host.type("et_re_password", "pass1234");
        host.tick("cb_select_agreement");
        host.click("btn_register");
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertEquals(host.account(name).get("unionLogin").getAsString(), login);

        host.activity.Logout();
        assertEquals("logout&0", host.await("BaseSDKInterface", "LoginCallback", 2000));

        UnityPlayer.messages.clear();
        host.activity.Login();
        host.waitFor("ll_account_login", 3000);
        host.click("ll_account_login");
        host.waitFor("btn_login", 3000);
        host.type("et_account", name);
        host.type("et_password", "wrong999");
        host.tick("cb_select_agreement");
        host.click("btn_login");
        host.pumpUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 6000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));

        host.waitFor("btn_login", 3000);
        host.type("et_password", "pass1234");
        host.click("btn_login");
        String again = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertEquals(host.account(name).get("unionLogin").getAsString(), again);
    }
}
