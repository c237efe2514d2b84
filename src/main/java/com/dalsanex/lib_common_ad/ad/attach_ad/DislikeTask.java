package com.dalsanex.lib_common_ad.ad.attach_ad;

import java.util.HashMap;

/**
 * Platform info of a GroMore feed ad closed by the user.
 */
class DislikeTask extends HashMap<String, String> {
    final GroMoreDislikeCallback callback;

    DislikeTask(GroMoreDislikeCallback callback) {
        this.callback = callback;
        put("close_type", "dislike");
    }
}
