/*
 * Opens the help page from the home dialog, then its feedback form, types a report and a contact
 * address, and submits. The test passes once BackendStandIn holds a userFeedBackLog body that
 * contains both typed texts and the help page is back on screen.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Problem feedback from the help page uploads the player's report and log. */
@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackTest {

    private final GameHost host = new GameHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void feedbackFromTheHelpPageReachesTheServer() throws Exception {
        // Robolectric reports a permission as denied until the test grants it. This grant lets
        // code that checks WRITE_EXTERNAL_STORAGE go on as it would on a phone where the player
        // allowed storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch().Login();
        assertTrue(host.waitFor("view_content", 5000));
        host.click("view_content");
        assertTrue(host.waitFor("feedback_question", 2000));
        host.click("feedback_question");
        assertTrue("feedback form", host.waitFor("et_problem_feedback", 2000));
        host.type("et_problem_feedback", "game freezes at level 3");
        host.type("et_contact", "player@example.com");
        host.click("btn_log_problem_feedback");
        // feedbackLogs returns each request body as JSON text. A plain contains on both typed
        // strings finds the upload without depending on its field names.
        assertTrue(host.pumpUntil(() -> host.backend.feedbackLogs().stream()
                .anyMatch(f -> f.contains("game freezes at level 3") && f.contains("player@example.com")), 4000));
        // After sending, the form must close and return to the help page rather than staying open.
        assertTrue("back on the help page", host.waitFor("feedback_question", 2000));
    }
}
