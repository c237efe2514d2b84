package com.ralrobex.lib_common.auth;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * UMAuthListener with empty callbacks; subclasses override the ones they need.
 */
public class ShareAuthListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}
