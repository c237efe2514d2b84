package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * @desc : wifi 页面广告位
 */
public class GetWifiAdPositionBean extends BaseBean {
    public String adSceneIdWifiCheckVideo;
    public String adSceneIdWifiCheckedFlow;
    public String adSceneIdWifiSpeedCheckFlow;
}
