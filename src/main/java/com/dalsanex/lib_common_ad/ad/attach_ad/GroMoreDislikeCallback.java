/*
 * On a dislike selection in a GroMore feed ad, reports the dislike with the reason prefixed, then
 * clears the container and destroys the loader's native ad.
 */
package com.dalsanex.lib_common_ad.ad.attach_ad;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.ralrobex.lib_common.util.LogUtils;

class GroMoreDislikeCallback implements GMDislikeCallback {

    final GroMoreNativeLoader loader;

    GroMoreDislikeCallback(GroMoreNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String reason) {
        LogUtils.print(" ==== GroMore 信息流 onAdCloseButtonClick ");

        // Reported before teardown, so the event is sent while the loader still holds the ad.
        loader.owner.dislike("点击关闭："+reason,new DislikeTask(this));

        loader.container.removeAllViews();
        // nativeAd may already be null after an earlier selection or after the activity was
        // destroyed.
        if(loader.nativeAd != null){
            loader.nativeAd.destroy();
            loader.nativeAd = null;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
