package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * The review switch (LocaleSwitch) and whether ad downloads ask first.
 */
public class LocaleSwitchBean extends BaseBean {
    public boolean enabled, downloadConfirm;
}
