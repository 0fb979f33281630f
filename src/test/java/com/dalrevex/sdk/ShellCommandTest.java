package com.dalrevex.sdk;

import static org.junit.Assert.assertEquals;

import com.calvira.sdk.ShellExecutor;

import org.junit.Test;

/** Both shell runners return for a command that prints more than a pipe holds. */
public class ShellCommandTest {

    @Test(timeout = 30000)
    public void largeErrorOutputIsReadWhileTheShellRuns() {
        ShellUtils.CommandResult result = ShellUtils.exec3("seq 100000 1>&2", false);
        assertEquals(0, result.exitCode);
        assertEquals("", result.output);
        assertEquals(488895, result.error.length());
    }

    @Test(timeout = 30000)
    public void largeOutputIsReadWhileTheShellRuns() {
        assertEquals(488895, ShellExecutor.execCommand("seq 100000", false).stdout.length());
    }
}
