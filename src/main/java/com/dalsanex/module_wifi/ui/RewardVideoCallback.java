/*
 * Handles reward video events for the Wi-Fi fragment. A verify callback records whether the reward
 * was confirmed, and on completion the presenter is asked to grant the reward only if it was. Both
 * the error path and the completion path make the fragment's reward view clickable again.
 */
package com.dalsanex.module_wifi.ui;

import com.ralrobex.lib_common.util.ToastUtil;
import com.dalsanex.module_wifi.R;
import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

// 视频奖励回调
class RewardVideoCallback implements RewardVideoListener {
    /**
     * Stays false until onRewardVerify reports true, so a completion with no verify counts as not
     * verified.
     */
    private boolean rewardVerified;
    final WifiFragment fragment;

    RewardVideoCallback(WifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        fragment.videoRewardView.setClickable(true);
        ToastUtil.showQuietMessage(fragment.getString(R.string.lib_common_reward_video_failed_tips));
        // 加载广告失败
    }

    @Override
    public void onRewardVerify(boolean verified) {
        rewardVerified = verified;
        // 记录奖励验证结果
    }

    @Override
    public void onSuccess() {
        // 播放完毕
        if (!rewardVerified) {
            ToastUtil.showQuietMessage(fragment.getString(R.string.lib_common_reward_video_abort_tips));
            fragment.videoRewardView.setClickable(true);
            return;
        }

        fragment.presenter.receiveVideoReward();
        fragment.videoRewardView.setClickable(true);
    }
}
