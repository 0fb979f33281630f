/*
 * Sets /api/login.jhtml to be refused from its first call and taps quick login. It waits until the
 * union login has been asked exactly once, then pumps for a further 1500. After that, the game
 * must have no LoginCallback and the activity no mLoginUserNo.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel login passes but the union server refuses its login: the game gets none. */
@RunWith(RobolectricTestRunner.class)
public class UnionLoginRefusedTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void refusedUnionLoginGivesTheGameNoLogin() throws Exception {
        // fromCall 1 refuses every union login request, while the channel's own login path keeps
        // its normal answers.
        host.backend.answer("/api/login.jhtml", 1, "101", "账号已冻结");
        MainActivity activity = host.launch();
        activity.Login();
        assertTrue(host.waitFor("ll_quick_login", 5000));
        host.click("ll_quick_login");

        // Waiting on the call count ensures the refusal has been sent before the absence of a
        // login is checked.
        assertTrue(host.pumpUntil(() -> host.backend.calls("/api/login.jhtml") == 1, 8000));
        // The extra pump leaves time for any late callback to arrive, so the null checks are not
        // made while the refusal is still being handled.
        host.pump(1500);
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));
        assertNull(activity.mLoginUserNo);
    }
}
