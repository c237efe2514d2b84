package com.dalsanex.lib_common_ad.adapter;

/**
 * What is sent about a loaded ad: its scene, platform, code id and the SDK's ad class.
 */
class AdLoadedTextTask {
    final transient BaseAd ad;
    final String sceneId;
    final String platform;
    final String codeId;
    final String adClass;

    AdLoadedTextTask(BaseAd ad, Object adBean) {
        this.ad = ad;
        sceneId = ad.config.adSlot;
        platform = ad.config.platform;
        codeId = ad.config.codeId;
        adClass = adBean == null ? "" : adBean.getClass().getName();
    }
}
