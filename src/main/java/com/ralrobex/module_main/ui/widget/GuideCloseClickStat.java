package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

/**
 * Guide dialog event "close_click" for one guide.
 */
class GuideCloseClickStat extends HashMap<String, String> {
    final FunctionGuideDialog dialog;

    GuideCloseClickStat(FunctionGuideDialog dialog, CommonLoadBean.NoviceGuide noviceGuide) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "close_click");
        put("ad_id", noviceGuide.adId);
    }
}
