/*
 * Opens account login and enters an account that BackendStandIn never registered. The first press
 * must show, as a toast, the refusal text the backend's channel login returns for an unknown name.
 * The backend is then stopped and login is pressed again. This time the toast must be the request
 * task's own network-failure text, and the game must never get a LoginCallback.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The request task's outcomes as LoginController hears them: the server's refusal with
 * its own message, and a request that cannot reach the server as "201" with the task's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    private final GameHost host = new GameHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void accountLoginShowsTheServerRefusalAndTheNetworkFailure() throws Exception {
        host.launch().Login();
        assertTrue(host.waitFor("ll_account_login", 5000));
        host.click("ll_account_login");
        assertTrue(host.waitFor("btn_login", 2000));
        host.type("et_account", "nobody01");
        host.type("et_password", "abc12345");
        ((CheckBox) host.find("cb_select_agreement")).setChecked(true);

        host.click("btn_login");
        // Waits for any toast and then compares its text, so a wrong message fails on the equality
        // check, where both texts are shown, rather than as a timeout.
        assertTrue(host.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null, 4000));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        // Reset so the next wait cannot be satisfied by the first toast still being the latest
        // one.
        ShadowToast.reset();
        // With the server stopped, the connection fails, so this press goes down the path where no
        // server reply exists at all.
        host.backend.stop();
        host.click("btn_login");
        assertTrue(host.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null, 4000));
        assertEquals("登陆异常，请检查网络是否正常，稍后重试！", ShadowToast.getTextOfLatestToast());
        assertNull(GameHost.sent("BaseSDKInterface", "LoginCallback"));
    }
}
