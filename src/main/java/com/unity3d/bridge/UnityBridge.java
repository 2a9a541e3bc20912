/*
 * Bridges a Unity game and a reward-video ad library. Unity passes a JSON request to watchAd,
 * which builds a reward video ad, loads it, and shows it once it has loaded. Each handled ad event
 * adds an "rs" status to one shared JSON object and sends it back to Unity as a string on the UI
 * thread. The ad is created with whatever the static activity field holds at that moment.
 */
package com.unity3d.bridge;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.zh.pocket.ads.reward_video.RewardVideoAD;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.error.ADError;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityBridge {
    /**
     * Read each time an ad is created; it stays null until something assigns it.
     */
    public static Activity activity = null;

    /**
     * Delivers the string to the "fireMsg" method of the Unity object named "Main Camera", posted
     * onto the UI thread of UnityPlayer.currentActivity rather than the activity field.
     */
    public static void SendMessage(final String message) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                UnityPlayer.UnitySendMessage("Main Camera", "fireMsg", message);
            }
        });
    }

    public static void SendMessage(JSONObject message) {
        SendMessage(message.toString());
    }

    /**
     * Expects JSON with an int "adId" and a string "adPos"; a missing key or malformed JSON throws
     * JSONException before any ad is made.
     */
    public static void watchAd(String json) throws JSONException {
        JSONObject request = new JSONObject(json);
        showRewardVideoAD(request.getInt("adId"), request.getString("adPos"));
    }

    private static void showRewardVideoAD(final int adId, String adPos) throws JSONException {
        // One object per request is shared by every callback, so each event overwrites "rs" while
        // keeping "type" and the adId that Unity sent.
        final JSONObject jobj = new JSONObject();
        jobj.put("type","watch_ad");
        jobj.put("adId", adId);
        final RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, adPos, false);
        rewardVideoAD.setRewardVideoADListener(new RewardVideoADListener() {
            @Override
            public void onADLoaded() {
                // Showing on load means one watchAd call both loads and plays the ad.
                rewardVideoAD.showAD();
            }
            @Override
            public void onVideoCached() {
            }
            @Override
            public void onFailed(ADError error) {
                try {
                    // A failed put is only printed; the message is still sent, possibly carrying
                    // the previous rs value.
                    jobj.put("rs", "Failed");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
            @Override
            public void onADExposure() {
                try {
                    jobj.put("rs", "ADExposure");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
            @Override
            public void onADShow() {
            }
            @Override
            public void onADClicked() {
            }
            @Override
            public void onReward() {
                try {
                    jobj.put("rs", "Reward");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
            @Override
            public void onSkippedVideo() {
                try {
                    jobj.put("rs", "SkippedVideo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
            @Override
            public void onVideoComplete() {
                try {
                    jobj.put("rs", "VideoComplete");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
            @Override
            public void onSuccess() {
                try {
                    jobj.put("rs", "Success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
            @Override
            public void onADClosed() {
                try {
                    jobj.put("rs", "ADClosed");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SendMessage(jobj);
            }
        });
        // The listener is registered before loading so the load callbacks reach it.
        rewardVideoAD.loadAD();
    }
}
