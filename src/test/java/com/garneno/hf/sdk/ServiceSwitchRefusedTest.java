/*
 * Sets BackendStandIn to refuse /public/serviceSwitch.jhtml from its second call onward, then
 * launches the game. The test expects exactly two calls to that path and no InitDone sent to
 * Update. It also expects the scripted refusal message as the latest toast and a "授权失败" entry
 * logged under the BossaNova tag.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The union's config passes, then the channel's own service switch is refused: the
 * channel authorization fails, the game hears no InitDone and its onAuthFailed runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSwitchRefusedTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void refusedChannelSwitchEndsInAuthFailed() throws Exception {
        // answer() applies from the given call onward, counting from 1. With 2, the first request
        // still gets the full switch list and only later ones get code 101.
        host.backend.answer("/public/serviceSwitch.jhtml", 2, "101", "服务维护中");
        host.launch();

        // Exactly two calls: a retry after the refusal, or a missing second call, would both fail
        // here.
        assertEquals(2, host.backend.calls("/public/serviceSwitch.jhtml"));
        assertNull(GameHost.sent("Update", "InitDone"));
        assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
        // The log check is made by exact text, so it depends on the message written under that
        // tag.
        assertTrue(ShadowLog.getLogsForTag("BossaNova").stream().anyMatch(l -> l.msg.equals("授权失败")));
    }
}
