// Stand-in for the ad SDK's reward video listener, which the game's real build supplies.
package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    void onADLoaded();
    void onVideoCached();
    void onFailed(ADError error);
    void onADExposure();
    void onADShow();
    void onADClicked();
    void onReward();
    void onSkippedVideo();
    void onVideoComplete();
    void onSuccess();
    void onADClosed();
}
