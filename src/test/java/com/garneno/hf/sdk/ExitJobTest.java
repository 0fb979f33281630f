/*
 * Captures standard output to watch the game's onExit print, then calls Exit. The confirm dialog
 * must appear with its prompt and must print nothing before the tap. The tap must print the onExit
 * line and leave no dialog on screen. tearDown puts the stream back before stopping the host.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Exit shows the exit dialog, and its confirm reaches the game's onExit. */
@RunWith(RobolectricTestRunner.class)
public class ExitJobTest {

    private final GameHost host = new GameHost();
    /**
     * Standard output as it was before the test, restored in tearDown so later tests print to the
     * console again.
     */
    private final PrintStream out = System.out;

    @After
    public void tearDown() {
        System.setOut(out);
        host.stop();
    }

    @Test
    public void confirmReachesOnExit() throws Exception {
        MainActivity activity = host.launch();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Swapped in only after launch, so the capture holds output from Exit onward; autoflush
        // makes each print show up in toString at once.
        System.setOut(new PrintStream(printed, true, "UTF-8"));

        activity.Exit();
        assertTrue(GameHost.screenTexts().toString(), host.waitFor("btn_confirm", 3000));
        assertTrue(GameHost.screenTexts().contains("确定要退出游戏吗？"));
        assertFalse(printed.toString("UTF-8").contains("onExit"));
        host.click("btn_confirm");

        assertTrue(printed.toString("UTF-8").contains("onExit 退出游戏"));
        assertTrue(GameHost.screenTexts().toString(), GameHost.screenTexts().isEmpty());
    }
}
