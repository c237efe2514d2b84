package com.dalsanex.module_wifi.ui.widget;

import com.provider.lib_provider.common_ad.callback.RewardVideoListener;

// 视频结束后展示连接失败
class VideoAdCallback implements RewardVideoListener {
    final FreeConnectWifiDialog dialog;

    VideoAdCallback(FreeConnectWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        showFailure();
    }

    @Override
    public void onSuccess() {
        showFailure();
    }

    private void showFailure() {
        if (dialog.isAdded() && dialog.getView() != null) {
            dialog.showConnectFailure();
        }
    }
}
