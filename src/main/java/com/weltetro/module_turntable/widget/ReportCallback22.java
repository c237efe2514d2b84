package com.weltetro.module_turntable.widget;

import java.util.HashMap;

/**
 * Exposure report of the reward dialog.
 */
class ReportCallback22 extends HashMap<String, String> {
    final AwardJinBiGetDialog22 dialog;

    ReportCallback22(AwardJinBiGetDialog22 dialog) {
        super();
        this.dialog = dialog;
        put("event_type", "exposure");
        put("path", dialog.getPath());
        put("rurl", dialog.getArguments() == null ? null : dialog.getArguments().getString("rurl"));
    }
}
