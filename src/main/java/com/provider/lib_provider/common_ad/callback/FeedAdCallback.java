package com.provider.lib_provider.common_ad.callback;

public interface FeedAdCallback extends AttachAdCallback {
}
