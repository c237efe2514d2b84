/*
 * When the user picks a dislike reason on a template feed ad, empties the container, destroys and
 * clears the held express ad, then reports the dislike with that reason through AttachAd. onShow
 * and onCancel do nothing.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.ralrobex.lib_common.util.LogUtils;

class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ExpressLoader owner;

    ExpressDislikeListener(ExpressLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int index, String reason, boolean enforce) {
        owner.holder.container.removeAllViews();
        // The null check keeps a repeated selection from destroying twice, but the dislike is
        // still reported again.
        if (owner.holder.attachAd.expressAd != null) {
            owner.holder.attachAd.expressAd.destroy();
            owner.holder.attachAd.expressAd = null;
        }
        LogUtils.print(" ====== 点击了不喜欢 === "+index+"  "+reason+"  "+enforce);
        owner.holder.attachAd.dislike(reason, null);
    }

    @Override
    public void onCancel() {

    }
}
