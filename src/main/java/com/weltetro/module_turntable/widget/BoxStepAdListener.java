/*
 * Handles a creative ad load for AwardBoxStepDialog0. A failure shows a retry toast and leaves the
 * dialog open. Success logs, tells the dialog's callback onClose(true) and then dismisses it.
 */
package com.weltetro.module_turntable.widget;

import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.ToastUtil;
import com.provider.lib_provider.common_ad.listener.CreativeAdListener;

class BoxStepAdListener implements CreativeAdListener {

    final AwardBoxStepDialog0 dialog;

    BoxStepAdListener(AwardBoxStepDialog0 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError() {
        ToastUtil.show("创意广告加载失败，请稍后重试");
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSuccess() {

        LogUtils.debug("创意广告加载完成");
        // The callback is told before dismiss() and is skipped when none is set.
        if (dialog.callback != null) {
            dialog.callback.onClose(true);
        }
        dialog.dismiss();

    }
}
