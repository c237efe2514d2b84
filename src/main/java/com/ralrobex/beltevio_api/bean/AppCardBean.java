package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * A scratch card of the welfare page.
 */
public class AppCardBean extends BaseBean {
}
