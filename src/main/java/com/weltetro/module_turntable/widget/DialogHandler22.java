package com.weltetro.module_turntable.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 100 (tv_close1) closes the dialog the way its close button does.
 */
class DialogHandler22 extends Handler {

    final AwardJinBiGetDialog22 dialog;

    DialogHandler22(AwardJinBiGetDialog22 dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            dialog.dismiss();
            if (null != dialog.callback) {
                dialog.callback.onClose(true);
            }
        }
    }
}
