/*
 * Checks that MainActivity passes its lifecycle on to the channel SDK. After launch, Robolectric
 * must show one bound service connection, and after onPause one unbound connection. After a
 * portrait configuration change, the home dialog must no longer contain banner_layout. The class
 * runs with the "land" qualifier, so the banner is present at first and the switch to portrait is
 * a real change of orientation.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * The activity's resume and pause reach the channel SDK's float window service, and a
 * configuration change reaches its dialogs (the login home dialog drops its banner in portrait).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LifecycleJobTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void resumePauseAndConfigurationReachTheChannel() throws Exception {
        MainActivity activity = host.launch();
        // ShadowApplication records every bindService and unbindService call, so these counts show
        // what the activity asked for without any real service running.
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        assertEquals("float window service bound on resume", 1, app.getBoundServiceConnections().size());

        // onPause is called directly rather than through an activity controller, so only the
        // activity's own onPause code runs and not the rest of the lifecycle.
        activity.onPause();
        assertEquals("float window service unbound on pause", 1, app.getUnboundServiceConnections().size());

        activity.Login();
        assertTrue(host.waitFor("ll_quick_login", 5000));
        assertNotNull(host.find("banner_layout"));
        // Copies the current configuration, so every field except orientation matches what the
        // activity already has.
        Configuration portrait = new Configuration(activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(portrait);
        // Runs queued work before checking, since the dialog may rebuild its layout after
        // onConfigurationChanged has returned.
        host.pump(200);
        assertNull(host.find("banner_layout"));
    }
}
