package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: a player who forgot the password proves the phone with an SMS code (ValidPhoneDialog),
 * sets a new password (UpdatePasswordDialog) and logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void newPasswordSetThroughSmsCodeLogsIn() throws Exception {
        String phone = "13700137000";
        host.launch();
        host.activity.Login();
        host.registerPhone(phone, "oldpass11");
        host.activity.Logout();

        UnityPlayer.messages.clear();
        host.activity.Login();
        host.waitFor("ll_account_login", 3000);
        host.click("ll_account_login");
        host.waitFor("tv_find_password", 3000);
        host.click("tv_find_password");
        host.waitFor("ttv_get_code", 3000);
        host.type("et_account", phone);
        host.click("ttv_get_code");
        host.pumpUntil(() -> host.backend.verifyCode(phone) != null, 3000);
        host.type("et_code", host.backend.verifyCode(phone));
        host.click("btn_next");
        host.waitFor("btn_update_password", 3000);
        host.type("et_password", "newpass22");
        host.type("et_re_password", "newpass22");
        host.click("btn_update_password");

        host.waitFor("btn_login", 3000);
        host.type("et_account", phone);
        host.type("et_password", "newpass22");
        host.tick("cb_select_agreement");
        UnityPlayer.messages.clear();
        host.click("btn_login");
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);
    }
}
