/*
 * Registers and signs in a phone account, then opens the user center directly with
 * ActivityLauncher2.launch and taps its 切换账号 item. The game must receive "logout&0" on
 * LoginCallback. Back in the game, a fresh Login must show ll_quick_login and must send no
 * LoginCallback within 3500.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calvira.sdk.ActivityLauncher2;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account switch from the SDK's own UI: the user center's 切换账号 tells Unity "logout&0", and the game's
 * next Login offers the home dialog instead of signing the last user in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterSwitchTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void userCenterSwitchLogsOutToHomeDialog() throws Exception {
        host.launch();
        host.activity.Login();
        host.registerPhone("13200132000", "switch88");
        host.pump(500);

        // the float ball's tap opens the user center (the ball itself: the float-ball tests)
        ActivityLauncher2.launch(host.activity);
        host.openStartedPage();
        // Cleared so the recorded messages hold only what the tap sends, and the await cannot
        // match the registration's login.
        UnityPlayer.messages.clear();
        host.clickItem("切换账号");
        assertEquals("logout&0", host.await("BaseSDKInterface", "LoginCallback", 2000));
        host.backToGame();

        // Cleared again, so the null check below sees only messages sent after this Login.
        UnityPlayer.messages.clear();
        host.activity.Login();
        // A fixed pump rather than a wait, because the test must show that no login arrives, and
        // only waiting the full time can show that.
        host.pump(3500);
        assertNotNull(GameHost.screenTexts().toString(), host.find("ll_quick_login"));
        assertEquals(null, GameHost.sent("BaseSDKInterface", "LoginCallback"));
    }
}
