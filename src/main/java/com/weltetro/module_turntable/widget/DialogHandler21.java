package com.weltetro.module_turntable.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 100 (tv_close1) closes the dialog the way its close button does.
 */
class DialogHandler21 extends Handler {

    final AwardJinBiGetDialog21 dialog;

    DialogHandler21(AwardJinBiGetDialog21 dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            dialog.dismiss();
            if (null != dialog.callback) {
                dialog.callback.onClose(false);
            }
        }
    }
}
