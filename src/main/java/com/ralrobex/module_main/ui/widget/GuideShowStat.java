package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

/**
 * Guide dialog event "show" for one guide.
 */
class GuideShowStat extends HashMap<String, String> {
    final FunctionGuideDialog dialog;

    GuideShowStat(FunctionGuideDialog dialog, CommonLoadBean.NoviceGuide noviceGuide) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "show");
        put("ad_id", noviceGuide.adId);
    }
}
