/*
 * Registers a phone number with host.registerPhone, logs out, then logs in again by typing the
 * number into the home dialog and pressing btn_next. Each login the game hears is compared with
 * the unionLogin that BackendStandIn lists for that number. That value is read after each login,
 * because the union login issues a new token every time it is called, so the two "token&userNo"
 * strings differ.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A phone number registered with an SMS code logs in, logs out, and
 * logs in again by its number (home dialog, 下一步: the stand-in knows it, the remembered password
 * signs in).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAccountTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void phoneRegisteredWithSmsCodeLogsInAgainByNumberAfterLogout() throws Exception {
        String phone = "13800138000";
        host.launch();
        host.activity.Login();
        String login = host.registerPhone(phone, "abc123456");
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);

        host.activity.Logout();
        // Logout must answer the game with "logout&0" on the same LoginCallback that carries
        // logins.
        assertEquals("logout&0", host.await("BaseSDKInterface", "LoginCallback", 2000));

        // Clears the recorded Unity messages, so the next await cannot match the first login or
        // the logout message.
        UnityPlayer.messages.clear();
        host.activity.Login();
        host.waitFor("btn_next", 3000);
        host.type("et_account", phone);
        host.click("btn_next");
        String again = host.await("BaseSDKInterface", "LoginCallback", 10000);
        assertEquals(host.account(phone).get("unionLogin").getAsString(), again);
    }
}
