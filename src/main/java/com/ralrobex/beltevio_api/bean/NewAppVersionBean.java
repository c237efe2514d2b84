package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * The newest app version: its code, the update notes and the apk address.
 */
public class NewAppVersionBean extends BaseBean {
    public int versionCode;
    public String alert;
    public String download;
}
