package com.dalsanex.module_wifi.ui;

import com.dalsanex.module_wifi.ui.widget.GettingReportDialog;
import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

/**
 * After the reward video, however it ends, the report dialog closes and the result page opens.
 */
class DownloadAdCallback implements RewardVideoListener {
    final WifiEnhanceActivity activity;
    final GettingReportDialog dialog;

    DownloadAdCallback(WifiEnhanceActivity activity, GettingReportDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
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
        dialog.dismissAllowingStateLoss();
        WifiEnhanceCompleteActivity.start(activity, activity.getPath(), activity.adPosition.adSceneIdWifiCheckedFlow);
        activity.finish();
    }
}
