// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onRewardVerify(RewardItem rewardItem);
}
