package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Unity's UnityPlayer: the engine would deliver UnitySendMessage to a game object's
 * method. Here each message is recorded (object, method, argument) and printed.
 */
public class UnityPlayer {

    /**
     * Unity's UnityPlayer has no such list; only this stub keeps every message, in order.
     */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        System.out.println("UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }
}
