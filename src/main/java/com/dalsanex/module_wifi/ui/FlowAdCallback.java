package com.dalsanex.module_wifi.ui;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

/**
 * After the reward video the result page opens with the flow ad position.
 */
class FlowAdCallback implements RewardVideoListener {
    final WifiEnhanceDescActivity activity;
    final String flowPosId;

    FlowAdCallback(WifiEnhanceDescActivity activity, String flowPosId) {
        this.activity = activity;
        this.flowPosId = flowPosId;
    }

    @Override
    public void onError() {
        openResult();
    }

    @Override
    public void onSuccess() {
        openResult();
    }

    private void openResult() {
        if (activity.isFinishing()) {
            return;
        }
        WifiEnhanceCompleteActivity.start(activity, activity.getPath(), flowPosId);
        activity.finish();
    }
}
