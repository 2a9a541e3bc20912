// Does the Unity game's part: hands the plug-in an activity, calls watchAd with the JSON given as
// -Dad=..., and prints each message that reaches "Main Camera".fireMsg. Not a test.
package com.unity3d.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric's runner gives the JVM an Android framework, so Activity, Looper and Log work
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Both static fields get the same activity before watchAd, because the plug-in and the
        // player stub each read their own.
        UnityPlayer.currentActivity = UnityBridge.activity = Robolectric.setupActivity(Activity.class);
        // Sends Log output to the console, including the stub's "Unity" lines.
        ShadowLog.stream = System.out;
        UnityBridge.watchAd(System.getProperty("ad"));
        // Runs the tasks queued on the main looper, so any message watchAd posts there is printed
        // before run returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
