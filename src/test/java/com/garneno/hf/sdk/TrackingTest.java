/*
 * Launches the game with tracking switched on by BackendStandIn's default switches, which point
 * the tracker's address at the backend itself. It then counts the tracking events the backend
 * decoded. First it expects install and startup. It makes a page-duration upload fail by stopping
 * the backend across a pause. It then restarts the tracker and the activity and expects that event
 * inside a batch, a second startup and still a single install. Finally, an uncaught exception on a
 * new thread must arrive as one exception event.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvira.sdk.tracking.sdk.XJTracking;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The own tracker, switched on and pointed at the stand-in by the served config, reports
 * install once and startup at each start; an event whose upload fails stays stored and goes out
 * in the next start's batch; a crash is reported as an exception event.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private final GameHost host = new GameHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void installOnceStartupEachStartAFailedEventInTheNextBatchAndCrashes() throws Exception {
        host.launch();
        assertTrue(host.pumpUntil(() -> count("startup", false) == 1, 5000));
        assertEquals(1, count("install", false));

        // The server is down while the game goes to the background: the page-duration event fails.
        host.backend.stop();
        // Pausing is what leads to the page-duration event here. It is pumped while the port is
        // still closed, so that upload cannot connect.
        host.controller.pause();
        host.pump(1000);
        host.backend.start();
        // With batchedOnly false, both single and batched events are counted, so zero means the
        // event reached the backend in no form.
        assertEquals(0, count("pageduration", false));

        // The next start: the tracker is shut down and the game started again.
        XJTracking.exitSdk();
        host.pump(1000);
        // Built directly with Robolectric rather than through host.launch, so host keeps the
        // activity of the first start.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Passing true counts only events inside a data array, which shows that the stored event
        // went out in a batch and not on its own.
        assertTrue("the stored event goes out in a batch", host.pumpUntil(() -> count("pageduration", true) == 1, 8000));
        assertTrue(host.pumpUntil(() -> count("startup", false) == 2, 5000));
        // Still one: the second start must not send install again.
        assertEquals(1, count("install", false));

        // A crash on any thread is reported too.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash for the tracker");
        });
        // join returns only after the thread has died, and its uncaught exception has reached the
        // uncaught-exception handler before that, so the wait for the report starts after the
        // crash.
        crashing.start();
        crashing.join();
        assertTrue(host.pumpUntil(() -> count("exception", false) == 1, 4000));
    }

    /** Events of this name the stand-in received, counting only those inside a batch if asked. */
    private int count(String what, boolean batchedOnly) {
        // Each received body is either a single event or a batch whose events sit in a data array.
        // Example: the bodies {"what":"startup"} and {"data":[{"what":"pageduration"}]} give
        // count("pageduration", true) = 1, count("startup", true) = 0 and count("startup", false)
        // = 1.
        List<JsonObject> events = new ArrayList<>();
        for (String body : host.backend.trackingEvents()) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            if (o.has("data")) {
                for (JsonElement e : o.getAsJsonArray("data")) {
                    events.add(e.getAsJsonObject());
                }
            } else if (!batchedOnly) {
                events.add(o);
            }
        }
        return (int) events.stream().filter(e -> what.equals(e.get("what").getAsString())).count();
    }
}
