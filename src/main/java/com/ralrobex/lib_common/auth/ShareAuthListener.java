package com.ralrobex.lib_common.auth;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * UMAuthListener with empty callbacks; subclasses override the ones they need.
 */
public class ShareAuthListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
