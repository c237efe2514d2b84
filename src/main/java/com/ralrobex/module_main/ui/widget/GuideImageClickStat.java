package com.ralrobex.module_main.ui.widget;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.HashMap;

/**
 * Guide dialog event "image_click" for one guide.
 */
class GuideImageClickStat extends HashMap<String, String> {
    final FunctionGuideDialog dialog;

    GuideImageClickStat(FunctionGuideDialog dialog, CommonLoadBean.NoviceGuide noviceGuide) {
        super();
        this.dialog = dialog;
        put("path", dialog.getPath());
        put("slot_id", "image_click");
        put("ad_id", noviceGuide.adId);
    }
}
