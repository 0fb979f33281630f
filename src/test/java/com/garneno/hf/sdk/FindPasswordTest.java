package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A player who forgot the password proves the phone with an SMS code (ValidPhoneDialog),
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
        // From here the phone-check dialog must be on top, since resetPasswordAndLogin starts by
        // waiting for its ttv_get_code.
        host.click("tv_find_password");
        String login = host.resetPasswordAndLogin(phone, "newpass22");
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);
    }
}
