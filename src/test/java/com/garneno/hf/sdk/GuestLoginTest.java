package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The quick login registers a guest at the server and logs it in. */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void quickLoginRegistersGuestAndGameHearsItsLogin() throws Exception {
        host.launch();
        host.activity.Login();
        host.waitFor("ll_quick_login", 3000);
        host.click("ll_quick_login");
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);

        List<JsonObject> accounts = host.backend.accounts();
        // Exactly one account shows the quick login registered a single guest and nothing else.
        assertEquals(1, accounts.size());
        assertEquals("100", accounts.get(0).get("visitor").getAsString());
        assertEquals(accounts.get(0).get("unionLogin").getAsString(), login);
        // the player is offered to upgrade the guest account
        host.pumpUntil(() -> host.find("btn_confirm") != null, 2000);
        assertTrue(GameHost.screenTexts().toString(), GameHost.screenTexts().contains("立即升级"));

        // a guest's role report reaches both servers and does not log the guest out
        host.activity.UpDataPlayerData("{\"roleLevel\":\"3\",\"roleName\":\"Scout\",\"roleId\":\"g-1\",\"svrId\":\"2\",\"svrName\":\"West\"}");
        assertTrue(host.backend.roles().toString(), host.pumpUntil(() -> host.backend.roles().stream()
                .anyMatch(r -> r.contains("\"serverNum\":\"2\"") && r.contains("\"gamersRole\":\"Scout\"")), 5000));
        // An extra second lets anything the report triggers run; the last LoginCallback must still
        // be the same login, so no logout or relogin followed.
        host.pump(1000);
        assertEquals(login, GameHost.sent("BaseSDKInterface", "LoginCallback"));
    }
}
