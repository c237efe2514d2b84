package com.ralrobex.beltevio_api.provider;

/**
 * Body of the WeChat login request.
 */
class WeChatLoginParams {

    final String code;
    final boolean isNewDevice;

    WeChatLoginParams(String code, boolean isNewDevice) {
        this.code = code;
        this.isNewDevice = isNewDevice;
    }
}
