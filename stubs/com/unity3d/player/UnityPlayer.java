// Stand-in for the Unity engine's UnityPlayer (the engine is not here): it holds the game's
// current activity and logs each message sent to a game object, so that it can be seen.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs, unlike Unity, which calls the method on that object.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
