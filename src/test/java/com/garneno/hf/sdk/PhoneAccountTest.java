package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 4: a phone number registered with an SMS code, then logged in by that number. */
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
        host.waitFor("btn_next", 3000);
        host.type("et_account", phone);
        host.click("btn_next");
        // the stand-in does not know the number: the agreement, then the register page
        host.waitFor("btn_confirm", 3000);
        host.click("btn_confirm");
        host.waitFor("btn_register", 3000);
        host.click("ttv_get_code");
        host.pumpUntil(() -> host.backend.verifyCode(phone) != null, 3000);
        host.type("et_code", host.backend.verifyCode(phone));
        host.type("et_password", "abc123456");
        host.type("et_re_password", "abc123456");
        host.tick("cb_select_agreement");
        host.click("btn_register");

        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertNotNull("no login after registration; screen " + GameHost.screenTexts(), login);
        assertEquals(account(phone).get("unionLogin").getAsString(), login);

        host.activity.Logout();
        assertEquals("logout&0", host.await("BaseSDKInterface", "LoginCallback", 2000));

        UnityPlayer.messages.clear();
        host.activity.Login();
        host.waitFor("btn_next", 3000);
        host.type("et_account", phone);
        host.click("btn_next");
        String again = host.await("BaseSDKInterface", "LoginCallback", 10000);
        assertEquals(account(phone).get("unionLogin").getAsString(), again);
    }

    private JsonObject account(String phone) {
        for (JsonObject a : host.backend.accounts()) {
            if (phone.equals(a.get("bindMobileNo").getAsString())) {
                return a;
            }
        }
        throw new AssertionError("the stand-in holds no account for " + phone);
    }
}
