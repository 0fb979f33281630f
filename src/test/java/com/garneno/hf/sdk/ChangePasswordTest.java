package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.sdk.ActivityLauncher2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A logged-in player changes the password from the user center (修改密码): the page closes,
 * the game shows the phone check, the new password is set and the account logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void passwordChangedFromUserCenterLogsIn() throws Exception {
        String phone = "13300133000";
        host.launch();
        host.activity.Login();
        host.registerPhone(phone, "oldpass11");
        // Turns the looper for half a second so dialogs that follow the login settle before the
        // page is opened.
        host.pump(500);

        // the float ball's tap opens the user center (the ball itself: the float-ball tests)
        ActivityLauncher2.launch(host.activity);
        host.openStartedPage();
        host.clickItem("修改密码");
        host.click("tv_update_password");
        assertTrue(host.page.isFinishing());
        // The page must have finished first: backToGame destroys it, clears host.page so find
        // searches only dialogs, and resumes MainActivity, where the phone check is expected.
        host.backToGame();

        String login = host.resetPasswordAndLogin(phone, "newpass33");
        assertEquals(host.account(phone).get("unionLogin").getAsString(), login);
    }
}
