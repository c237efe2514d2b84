package com.dalsanex.module_wifi.ui.widget;

import java.util.HashMap;

class GuideShowReport extends HashMap<String, String> {
    final FloatGuideImageView view;

    GuideShowReport(FloatGuideImageView view) {
        super();
        this.view = view;
        put("slot_id", "float_guide");
        put("action", "100");
    }
}
