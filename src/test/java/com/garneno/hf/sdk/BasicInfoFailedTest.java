package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The union's basic-info call is refused by the server: the game's onAuthFailed runs, no InitDone. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoFailedTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void failedBasicInfoEndsInAuthFailed() throws Exception {
        host.backend.answer("/api/basicInfoSync.jhtml", 1, "101", "游戏不存在");
        host.launch();

        assertNull(GameHost.sent("Update", "InitDone"));
        assertEquals(0, host.backend.calls("/public/serviceSwitch.jhtml"));
        assertTrue(ShadowLog.getLogsForTag("BossaNova").stream().anyMatch(l -> l.msg.equals("授权失败")));
    }
}
