/*
 * Maps template-ad interaction callbacks onto AttachAd's click, show and error reporting, and puts
 * the rendered view into the container when rendering succeeds.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralrobex.lib_common.util.LogUtils;

class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressLoader owner;

    ExpressInteractionListener(ExpressLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        owner.holder.attachAd.click(null);
    }

    @Override
    public void onAdShow(View view, int type) {
        // Gated by AttachAd's result flag, so a second exposure, or one after a render failure, is
        // not reported.
        owner.holder.attachAd.show(null);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The error text joins the SDK message and code with a space.
        owner.holder.attachAd.error(true, msg + " " + code, null);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // 请求成功并渲染成功，此时展示
        LogUtils.print(" -------- 返回的宽高 " + width + "  " + height);
        // Clearing first means a repeated render success replaces the view instead of stacking a
        // second one.
        owner.holder.container.removeAllViews();
        owner.holder.container.addView(view);
    }
}
