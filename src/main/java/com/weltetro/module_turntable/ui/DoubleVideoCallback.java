package com.weltetro.module_turntable.ui;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;
import com.ralrobex.lib_common.util.ToastUtil;
import com.weltetro.module_turntable.R;

/**
 * The double video: a verified reward asks the server to double the spin's coins.
 */
class DoubleVideoCallback implements RewardVideoListener {
    private boolean rewardVerified;
    final TurntableFragment fragment;

    DoubleVideoCallback(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        ToastUtil.showQuietMessage(fragment.getString(R.string.lib_common_reward_video_failed_tips));
    }

    @Override
    public void onRewardVerify(boolean verify) {
        rewardVerified = verify;
    }

    @Override
    public void onSuccess() {
        if (!rewardVerified) {
            ToastUtil.showQuietMessage(fragment.getString(R.string.lib_common_reward_video_abort_tips));
            return;
        }
        fragment.presenter.doubleReward();
    }
}
