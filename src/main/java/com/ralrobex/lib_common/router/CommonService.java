package com.ralrobex.lib_common.router;

import android.app.Activity;
import android.view.ViewGroup;

import com.provider.lib_provider.common_ad.listener.NativeAdListener;

/**
 * Calls the modules share: an ad in a container, and the WeChat bind event.
 */
public class CommonService {

    static final CommonService INSTANCE = new CommonService();

    public void loadAd(String sceneId, Activity activity, ViewGroup container, NativeAdListener listener) {
        ServiceLocator.getCommonAdProvider().loadAd(sceneId, activity, container, listener);
    }

    /**
     * A bound WeChat account turns the guest into a registered user.
     */
    public void onWeChatBound() {
        ServiceLocator.getCommonAdProvider().onUserRegister();
    }
}
