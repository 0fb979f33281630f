/*
 * Replays a file of calls on the launched MainActivity by reflection and prints what appears on
 * screen after each one. Blank lines are skipped. On each line, the first word picks a public
 * method by name, and the rest is cut into that method's parameter count from the right, so only
 * the first argument may contain spaces. After each call the main looper is pumped for 3000, and
 * "(no message)" is added to the printed step when the call sent nothing to Unity.
 */
package com.garneno.hf.sdk;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start (see README and ./start): launches the program as a phone would, with the backend
 * stand-in, then plays the Unity player's part: calls the MainActivity methods listed in
 * target/start-calls.txt (one call a line: the method name, then its arguments, the last ones
 * split off at spaces), runs the main looper after each, and prints each UnitySendMessage and the
 * texts of the dialogs on screen. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void run() throws Exception {
        GameHost host = new GameHost();
        try {
            MainActivity activity = host.launch();
            print(host, "start");
            for (String line : Files.readAllLines(Paths.get("target/start-calls.txt"), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // Splits only at the first run of whitespace: head[0] is the method name, and
                // head[1] is everything after it, which is absent when the line has no arguments.
                String[] head = line.trim().split("\\s+", 2);
                Method method = find(head[0]);
                // Every argument is passed as a String. A method with a parameter of another type
                // fails in invoke with IllegalArgumentException.
                int n = method.getParameterCount();
                Object[] args = new Object[n];
                String rest = head.length > 1 ? head[1].trim() : "";
                // Fills the arguments from the last one backwards, each taking the text after the
                // last space. Example: for a two-parameter method with rest {"rmb":"6"} extra-1,
                // args[1] is extra-1 and args[0] is {"rmb":"6"}. When no space is left, cut is -1:
                // the argument takes all of rest, rest becomes empty, and every earlier parameter
                // gets "".
                for (int i = n - 1; i > 0; i--) {
                    int cut = rest.lastIndexOf(' ');
                    args[i] = rest.substring(cut + 1);
                    rest = cut < 0 ? "" : rest.substring(0, cut).trim();
                }
                // A method without parameters gets an empty array, and any text after its name is
                // ignored.
                if (n > 0) {
                    args[0] = rest;
                }
                // Comparing the message count before and after tells whether this call sent any
                // UnitySendMessage, since only new messages can raise the count.
                int before = UnityPlayer.messages.size();
                method.invoke(activity, args);
                host.pump(3000);
                print(host, line.trim() + (UnityPlayer.messages.size() == before ? " (no message)" : ""));
            }
        } finally {
            host.stop();
        }
    }

    /**
     * Returns the first public method with that name, inherited ones included. With overloads,
     * which one is returned is not fixed, because getMethods gives no defined order.
     */
    private static Method find(String name) {
        for (Method m : MainActivity.class.getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new IllegalArgumentException("MainActivity has no method " + name);
    }

    private static void print(GameHost host, String step) {
        System.out.println("== after " + step + ": on screen " + GameHost.screenTexts());
    }
}
