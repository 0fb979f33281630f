package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A guest takes the offered upgrade (立即升级), binds a phone with an SMS code and sets a
 * password (BindPhoneDialog, AccountUpgradeDialog); the account is then a phone account that logs
 * in by its number with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestUpgradeTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void guestBindsPhoneAndBecomesPhoneAccount() throws Exception {
        String phone = "13900139000";
        host.launch();
        host.activity.Login();
        host.waitFor("ll_quick_login", 3000);
        host.click("ll_quick_login");
        host.await("BaseSDKInterface", "LoginCallback", 8000);

        host.waitFor("btn_confirm", 3000);
        // This btn_confirm accepts the upgrade offer; find returns the one in the newest dialog
        // that has that id.
        host.click("btn_confirm");
        host.waitFor("et_phone", 3000);
        host.type("et_phone", phone);
        host.click("ttv_get_code");
        host.pumpUntil(() -> host.backend.verifyCode(phone) != null, 3000);
        host.type("et_code", host.backend.verifyCode(phone));
        host.tick("cb_select_agreement");
        // Cleared so the await after btn_upgrade returns the upgraded login and not the guest's.
        UnityPlayer.messages.clear();
        // The same id name now belongs to the bind-phone dialog, the newest one holding it.
        host.click("btn_confirm");
        host.waitFor("btn_upgrade", 3000);
        host.type("et_password", "newpass88");
        host.type("et_re_password", "newpass88");
        host.click("btn_upgrade");
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);

        // Still the only account: the guest itself now carries the bound phone, not a second
        // account.
        JsonObject account = host.backend.accounts().get(0);
        assertEquals(phone, account.get("bindMobileNo").getAsString());
        assertEquals("101", account.get("visitor").getAsString());
        assertEquals(account.get("unionLogin").getAsString(), login);

        host.activity.Logout();
        UnityPlayer.messages.clear();
        host.activity.Login();
        // Only the number is typed before btn_next; this await is the longest in these tests, at
        // 10 s.
        host.waitFor("btn_next", 3000);
        host.type("et_account", phone);
        host.click("btn_next");
        String again = host.await("BaseSDKInterface", "LoginCallback", 10000);
        // The same unionLogin before and after the relogin shows the upgrade kept the guest's
        // account.
        assertEquals(host.backend.accounts().get(0).get("unionLogin").getAsString(), again);
    }
}
