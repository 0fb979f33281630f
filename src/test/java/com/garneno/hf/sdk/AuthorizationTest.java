package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts and MainActivity's authorization tells Unity it is ready. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void startAndAuthorizationEndInInitDone() throws Exception {
        host.launch();
        assertEquals("", GameHost.sent("Update", "InitDone"));
    }
}
