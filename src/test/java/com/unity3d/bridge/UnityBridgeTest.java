/*
 * Tests the plug-in's watchAd and SendMessage by reading what arrives at the player stub. Each
 * test calls the bridge, and then sent() drains the main looper and joins every "Unity" log line.
 * setUp gives the bridge and the player one new activity before each test.
 */
package com.unity3d.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    @Before
    public void setUp() {
        UnityPlayer.currentActivity = UnityBridge.activity = Robolectric.setupActivity(Activity.class);
    }

    private static String sent() {
        // Idles the looper first so that queued messages are logged before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        String messages = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages += item.msg + "\n";
        }
        return messages;
    }

    private static String event(String rs) {
        // Each expected line has adId 7, which matches the JSON that each watchAd test sends.
        return "Main Camera.fireMsg {\"type\":\"watch_ad\",\"adId\":7,\"rs\":\"" + rs + "\"}\n";
    }

    @Test
    public void watchAdSendsEachEventOfTheShownAd() throws JSONException {
        UnityBridge.watchAd("{\"adId\":7,\"adPos\":\"home\"}");
        // The order follows the stub's showAD calls, and onADShow and the load callbacks send
        // nothing.
        assertEquals(event("ADExposure") + event("VideoComplete") + event("Reward") + event("ADClosed"), sent());
    }

    @Test
    public void adThatFailsToLoadSendsFailedAlone() throws JSONException {
        UnityBridge.watchAd("{\"adId\":7,\"adPos\":\"\"}");
        // An empty adPos makes the stub's loadAD fail, so no show events follow.
        assertEquals(event("Failed"), sent());
    }

    @Test
    public void watchAdWithoutIntegerAdIdOrAdPosThrows() {
        // A missing adId, a string adId and a missing adPos must each throw JSONException. fail's
        // AssertionError is not caught.
        for (String s : new String[] {"{\"adPos\":\"home\"}", "{\"adId\":\"x\",\"adPos\":\"home\"}", "{\"adId\":7}"}) {
            try {
                UnityBridge.watchAd(s);
                fail(s);
            } catch (JSONException expected) {
            }
        }
    }

    @Test
    public void sendMessageReachesMainCameraUnchanged() {
        UnityBridge.SendMessage("hello");
        assertEquals("Main Camera.fireMsg hello\n", sent());
    }
}
