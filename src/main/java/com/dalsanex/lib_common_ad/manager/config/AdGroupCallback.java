package com.dalsanex.lib_common_ad.manager.config;

import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;

public interface AdGroupCallback {
    void onConfigLoaded(AdGroupBean adGroupBean);

    void onError(Throwable error);
}
