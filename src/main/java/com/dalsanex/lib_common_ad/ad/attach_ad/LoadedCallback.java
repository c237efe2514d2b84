package com.dalsanex.lib_common_ad.ad.attach_ad;

import java.util.HashMap;

/**
 * Platform info of a loaded GroMore feed ad: whether it came from cache and its render delay.
 */
class LoadedCallback extends HashMap<String, String> {
    final GroMoreNativeLoader loader;

    LoadedCallback(GroMoreNativeLoader loader) {
        this.loader = loader;
        put("delayed", loader.owner.delayed ? "1" : "0");
        put("render_delay", String.valueOf(loader.owner.renderDelayMs));
    }
}
