// Stand-in for the Unity engine's player, which the game's real build supplies: no engine runs here,
// so a message to a GameObject is written as one log line under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /**
     * Unlike Unity's player, nothing here assigns this.
     */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + " " + message);
    }
}
