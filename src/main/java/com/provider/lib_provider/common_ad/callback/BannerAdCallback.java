package com.provider.lib_provider.common_ad.callback;

import android.view.View;

public interface BannerAdCallback {
    void onLoaded(View bannerView);

    void onLoadFailed();
}
