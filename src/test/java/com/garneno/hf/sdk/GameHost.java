package com.garneno.hf.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrevex.sdk.util.UnionGame;
import com.garneno.hf.backend.BackendStandIn;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the program as a phone and the Unity game would: the backend stand-in, the manifest's
 * Application, MainActivity through its lifecycle, the main looper between calls, and the player's
 * taps and typing on the dialog on screen.
 */
public class GameHost {

    public final BackendStandIn backend = new BackendStandIn();
    public MainActivity activity;
    public ActivityController<MainActivity> controller;

    /** Starts the stand-in and the app; returns once authorization has answered Unity or given up. */
    public MainActivity launch() throws Exception {
        UnityPlayer.messages.clear();
        // Android always has a default handler behind the SDK's crash handlers; a plain JVM has none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        UnionGame.setTestUrl(backend.start());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pumpUntil(() -> sent("Update", "InitDone") != null, 8000);
        return activity;
    }

    public void stop() {
        backend.stop();
    }

    /**
     * Runs the main looper while background requests answer, until the condition holds; the
     * looper's clock moves on as fast as the real one, so delayed posts run too.
     */
    public boolean pumpUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    public void pump(long ms) {
        pumpUntil(() -> false, ms);
    }

    /** The text of the last UnitySendMessage to this object and method, or null. */
    public static String sent(String object, String method) {
        String found = null;
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                if (m[0].equals(object) && m[1].equals(method)) {
                    found = m[2];
                }
            }
        }
        return found;
    }

    /** Root views of the dialogs on screen, newest first. */
    public static List<View> dialogRoots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The view with this id name in the newest dialog that has one, or null. */
    public View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (View root : dialogRoots()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    public boolean waitFor(String idName, long timeoutMs) {
        return pumpUntil(() -> find(idName) != null, timeoutMs);
    }

    public void type(String idName, String text) {
        ((TextView) require(idName)).setText(text);
        pump(50);
    }

    public void click(String idName) {
        require(idName).performClick();
        pump(50);
    }

    private View require(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new AssertionError("no view " + idName + " on screen; texts: " + screenTexts());
        }
        return v;
    }

    /** Every text shown in the dialogs on screen, newest dialog first. */
    public static List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : dialogRoots()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
