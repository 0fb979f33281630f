package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's UnityPlayerActivity: the host activity of a Unity game. Here a plain Activity,
 * so that the SDK's MainActivity runs under Robolectric without the Unity engine.
 */
public class UnityPlayerActivity extends Activity {
}
