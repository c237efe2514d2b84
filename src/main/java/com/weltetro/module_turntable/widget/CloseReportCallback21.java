package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Click report of the reward dialog's ll_close.
 */
class CloseReportCallback21 extends HashMap<String, String> {
    final AwardJinBiGetDialog21 dialog;

    CloseReportCallback21(AwardJinBiGetDialog21 dialog) {
        super();
        this.dialog = dialog;
        put("event_type", "click");
        put("path", dialog.getPath());
        put("rurl", dialog.getArguments() == null ? null : dialog.getArguments().getString("rurl"));
        put("slot_id", "close");
    }
}
