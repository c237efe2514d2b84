/*
 * Template-rendered feed ad: attach posts an ExpressAttachTask to the container's queue, so the
 * attach work runs later on the UI thread.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

/**
 * @Description 模板渲染的信息流广告
 */

public class ExpressAttachAd extends AttachAd {
    /**
     * ExpressDislikeListener destroys this and sets it to null when the user dislikes the ad.
     */
    TTNativeExpressAd expressAd;

    public ExpressAttachAd(AdGroupBean.AdConfig config) {
        super(config);
    }

    @Override
    public void attach(Activity activity, ViewGroup container) {
        container.post(new ExpressAttachTask(this,container,activity));
    }
}
