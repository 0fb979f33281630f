/*
 * Registers two phone accounts one after the other, logging out after each, so the first number is
 * no longer the last account the phone played. Logging in by that first number then leads from
 * btn_next to a password form. There, the number's original password with the agreement ticked
 * must sign it in. The game must receive the unionLogin that BackendStandIn now holds for that
 * number.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone-number login: a number the phone does not remember last (another account played
 * since) is known to the server, so 下一步 asks for its password, and that password logs it in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePasswordLoginTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void knownNumberAsksForPasswordAndLogsIn() throws Exception {
        String phone = "13000130000";
        host.launch();
        host.activity.Login();
        // The password given here is the one typed again further down. BackendStandIn compares it
        // with the decoded loginPwd of the login request.
        host.registerPhone(phone, "first111");
        host.activity.Logout();
        host.activity.Login();
        host.registerPhone("13000130001", "second22");
        host.activity.Logout();

        host.activity.Login();
        host.waitFor("btn_next", 3000);
        host.type("et_account", phone);
        host.click("btn_next");
        host.waitFor("btn_login", 3000);
        host.type("et_password", "first111");
        host.tick("cb_select_agreement");
        // Cleared just before the tap, so the messages sent by the registrations and logouts above
        // cannot satisfy the await.
        UnityPlayer.messages.clear();
        host.click("btn_login");
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);
        // account(phone) is read after this login because each union login replaces the token that
        // unionLogin contains.
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);
    }
}
