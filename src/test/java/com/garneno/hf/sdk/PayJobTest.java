/*
 * Logs in as a newly registered account, then calls MainActivity.Pay twice with orders built by
 * order(). After each pay page is closed, it reads what the game was sent on BaseSDKInterface
 * PayCallback. BackendStandIn reports an order as unpaid (code 102) until markPaid names it. The
 * first order is never marked, so it must end in failure. The second is marked between opening and
 * closing its page, so it must end in success.
 */
package com.garneno.hf.sdk;

import static com.garneno.hf.sdk.GameHost.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Pay from the game, the union order, the pay page, and what the game hears once the player
 * closes it: failure while the stand-in says unpaid, success for an order the test paid;
 * the second Pay is not dropped after the first one ended.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds the game's order JSON for Pay. Only cp_order_id changes between calls, so the two
     * orders differ only there.
     */
    private static String order(String cpOrderId) {
        return "{\"rmb\":\"6\",\"cp_order_id\":\"" + cpOrderId + "\",\"rolename\":\"hero\",\"roleid\":\"7\","
                + "\"level\":\"3\",\"pname\":\"60 gems\",\"pid\":\"gem60\",\"sname\":\"S1\",\"sid\":\"1\"}";
    }

    @Test
    public void unpaidOrderFailsAndPaidOrderSucceeds() throws Exception {
        host.offerAccountRegistration();
        MainActivity activity = host.launch();
        assertNotNull(host.loginAsNewAccount());

        activity.Pay(order("cp-1"), "extra-1");
        assertTrue("pay page shown", host.waitFor("btn_close", 5000));
        host.click("btn_close");
        // The first order was never passed to markPaid, so its pay-status answer is unpaid and the
        // game must hear the failure text.
        assertTrue(host.pumpUntil(() -> "-1&Pay fail".equals(sent("BaseSDKInterface", "PayCallback")), 5000));

        activity.Pay(order("cp-2"), "extra-2");
        assertTrue("second pay page shown", host.waitFor("btn_close", 5000));
        // orders() lists order numbers oldest first, since BackendStandIn keeps them in a
        // LinkedHashMap. The size of 2 confirms each Pay built exactly one order, and index 1 is
        // the second Pay's order.
        List<String> orders = host.backend.orders();
        assertEquals(2, orders.size());
        // Must come before btn_close, because closing the page is what leads to the PayCallback
        // that is checked next.
        host.backend.markPaid(orders.get(1));
        host.click("btn_close");
        assertTrue(host.pumpUntil(() -> "100&Pay succ".equals(sent("BaseSDKInterface", "PayCallback")), 5000));
    }
}
