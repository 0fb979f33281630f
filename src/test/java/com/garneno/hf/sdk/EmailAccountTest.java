package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An e-mail address registered with the code sent to it logs in; when the game
 * starts again, Login signs the last user in by itself (the auto-login banner names it).
 */
@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void emailRegisteredWithCodeLogsInAndIsAutoLoggedInAfterRestart() throws Exception {
        String email = "player@example.com";
        host.launch();
        host.activity.Login();
        host.waitFor("ll_email_register", 3000);
        host.click("ll_email_register");
        host.waitFor("et_email", 3000);
        host.type("et_email", email);
        host.click("btn_next");
        host.waitFor("btn_register", 3000);
        host.click("ttv_get_code");
        host.pumpUntil(() -> host.backend.verifyCode(email) != null, 3000);
        host.type("et_code", host.backend.verifyCode(email));
        host.type("et_password", "mail1234");
        host.type("et_re_password", "mail1234");
        host.tick("cb_select_agreement");
        host.click("btn_register");
        // launch emptied UnityPlayer.messages, so the only LoginCallback that can be heard here is
        // the one for this registration.
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertEquals(host.account(email).get("unionLogin").getAsString(), login);

        // relaunch clears the message list again, so the await below cannot return the first
        // login's callback.
        host.relaunch();
        host.activity.Login();
        // the banner names the user while it signs in (Robolectric runs its slide animation, and
        // the clock with it, to the end at the next looper turn)
        assertTrue(GameHost.screenTexts().toString(), GameHost.screenTexts().contains(email));
        String again = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertEquals(host.account(email).get("unionLogin").getAsString(), again);
    }
}
