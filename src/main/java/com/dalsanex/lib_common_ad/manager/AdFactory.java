package com.dalsanex.lib_common_ad.manager;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.lib_common.AppConfig.AdPlatform;
import com.ralrobex.lib_common.AppConfig.AdPlatform.AdSlot;
import com.dalsanex.lib_common_ad.ad.attach_ad.AttachAd;
import com.dalsanex.lib_common_ad.ad.attach_ad.ExpressAttachAd;
import com.dalsanex.lib_common_ad.ad.attach_ad.NativeAttachAd;
import com.dalsanex.lib_common_ad.ad.splash_ad.GroMoreSplashAd;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAdBase;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAdOwner;
import com.dalsanex.lib_common_ad.adapter.BaseAd;
import com.dalsanex.lib_common_ad.adapter.GroMoreFullAd;
import com.dalsanex.lib_common_ad.adapter.GroMoreRewardAd;

/**
 * The ad of a config by its platform and model (slot type); null for one this app has no adapter for.
 */
class AdFactory {

    static BaseAd create(AdGroupBean.AdConfig config) {
        if (!AdPlatform.AD_GROMORE.equals(config.platform)) return null;
        if (AdSlot.SLOT_VIDEO.equals(config.adModel)) return new GroMoreRewardAd(config);
        if (AdSlot.SLOT_FULL.equals(config.adModel)) return new GroMoreFullAd(config);
        return null;
    }

    static AttachAd createAttach(AdGroupBean.AdConfig config) {
        if (AdPlatform.AD_TT.equals(config.platform)) return new ExpressAttachAd(config);
        if (AdPlatform.AD_GROMORE.equals(config.platform)) return new NativeAttachAd(config);
        return null;
    }

    static SplashAdBase createSplash(AdGroupBean.AdConfig config) {
        if (AdPlatform.AD_GDT.equals(config.platform)) return new SplashAdOwner(config);
        if (AdPlatform.AD_GROMORE.equals(config.platform)) return new GroMoreSplashAd(config);
        return null;
    }
}
