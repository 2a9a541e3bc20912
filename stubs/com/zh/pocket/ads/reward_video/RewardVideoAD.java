// Stand-in for the ad SDK's reward video, which the game's real build supplies. No network: an ad
// with an activity and a position loads at once, and showing it plays it through.
package com.zh.pocket.ads.reward_video;

import android.app.Activity;

import com.zh.pocket.error.ADError;

public class RewardVideoAD {
    private final Activity activity;
    private final String adPos;
    private RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String adPos, boolean volumeOn) {
        this.activity = activity;
        this.adPos = adPos;
    }

    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (activity == null || adPos.isEmpty()) {
            listener.onFailed(new ADError());
            return;
        }
        listener.onADLoaded();
        listener.onVideoCached();
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExposure();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClosed();
    }
}
