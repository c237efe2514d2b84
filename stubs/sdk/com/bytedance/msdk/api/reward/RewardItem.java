// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
