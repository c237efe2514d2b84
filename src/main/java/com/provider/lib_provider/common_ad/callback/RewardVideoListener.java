package com.provider.lib_provider.common_ad.callback;

/**
 * A reward callback that only needs the result; the other events are ignored.
 */
public interface RewardVideoListener extends RewardAdCallback {
}
