package com.dalsanex.lib_common_ad.manager.loader;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

public interface AdGroupCallback extends com.dalsanex.lib_common_ad.manager.config.AdGroupCallback {
    void onAdGroupLoaded(AdGroupBean adGroup);

    @Override
    default void onConfigLoaded(AdGroupBean adGroupBean) {
        onAdGroupLoaded(adGroupBean);
    }
}
