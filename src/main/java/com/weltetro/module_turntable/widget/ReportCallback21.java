package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Exposure report of the reward dialog.
 */
class ReportCallback21 extends HashMap<String, String> {
    final AwardJinBiGetDialog21 dialog;

    ReportCallback21(AwardJinBiGetDialog21 dialog) {
        super();
        this.dialog = dialog;
        put("event_type", "exposure");
        put("path", dialog.getPath());
        put("rurl", dialog.getArguments() == null ? null : dialog.getArguments().getString("rurl"));
    }
}
