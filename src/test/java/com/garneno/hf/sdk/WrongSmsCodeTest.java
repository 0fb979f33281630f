/*
 * Walks the phone registration form: it enters a new number, confirms, asks for a code and reads
 * the one BackendStandIn stored for that number. It then registers first with a different
 * six-digit code and then with the real one. The wrong code must bring the refusal toast, no
 * account and no LoginCallback. The right code must end in a login equal to the new account's
 * unionLogin.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration's error path: a wrong SMS code is refused with the server's message and registers
 * nothing; the code the phone received then registers the number.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongSmsCodeTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void wrongCodeRegistersNothingAndRightOneRegisters() throws Exception {
        String phone = "13400134000";
        host.launch();
        host.activity.Login();
        host.waitFor("btn_next", 3000);
        host.type("et_account", phone);
        host.click("btn_next");
        host.waitFor("btn_confirm", 3000);
        host.click("btn_confirm");
        host.waitFor("btn_register", 3000);
        host.click("ttv_get_code");
        // BackendStandIn stores a random six-digit code for the number on getVerifyCode, and the
        // wait ends once that code exists.
        host.pumpUntil(() -> host.backend.verifyCode(phone) != null, 3000);
        String code = host.backend.verifyCode(phone);
        // Picks a code that cannot match: 654321 if the real code is 123456, otherwise 123456.
        // Example: a real code of 048213 sends 123456.
        host.type("et_code", code.equals("123456") ? "654321" : "123456");
        host.type("et_password", "code1234");
        host.type("et_re_password", "code1234");
        host.tick("cb_select_agreement");
        host.click("btn_register");
        // The wait's result is not asserted here. If the toast never comes, the assertEquals below
        // reports the text that is there instead.
        host.pumpUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // BackendStandIn adds an account only on a successful reg, so an empty list means no
        // registration went through with the wrong code.
        assertTrue(host.backend.accounts().isEmpty());
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));

        // The real code still works: BackendStandIn removes a code only when it passes
        // validVerCode, so the failed attempt left it stored.
        host.type("et_code", code);
        host.click("btn_register");
        String login = host.await("BaseSDKInterface", "LoginCallback", 8000);
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);
    }
}
