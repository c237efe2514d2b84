package com.dalsanex.lib_common_ad;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/**
 * GroMore may read the phone state only after privacy consent.
 */
class GroMorePrivacyConfig extends GMPrivacyConfig {
    final CommonAdProviderImpl provider;
    final boolean isAuthorizedPrivacy;

    GroMorePrivacyConfig(CommonAdProviderImpl provider, boolean isAuthorizedPrivacy) {
        this.provider = provider;
        this.isAuthorizedPrivacy = isAuthorizedPrivacy;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return isAuthorizedPrivacy;
    }
}
