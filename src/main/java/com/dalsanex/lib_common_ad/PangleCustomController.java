package com.dalsanex.lib_common_ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Pangle may read the phone state only after privacy consent.
 */
class PangleCustomController extends TTCustomController {
    final CommonAdProviderImpl provider;
    final boolean isAuthorizedPrivacy;

    PangleCustomController(CommonAdProviderImpl provider, boolean isAuthorizedPrivacy) {
        this.provider = provider;
        this.isAuthorizedPrivacy = isAuthorizedPrivacy;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return isAuthorizedPrivacy;
    }
}
