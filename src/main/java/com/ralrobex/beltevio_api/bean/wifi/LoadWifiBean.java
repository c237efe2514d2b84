package com.ralrobex.beltevio_api.bean.wifi;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

import java.util.List;

/**
 * @desc : wifi 首页
 */
public class LoadWifiBean extends BaseBean {
    public UserBean user;
    public List<RandomBubble> bubbles;
    public int bannerCountdown;//剩余倒计时秒数, 0 为可领取
    public int bannerCoin;
    public String adSceneIdWifiVideo;
    public String adSceneIdWifiBannerSpeed;
    public String adSceneIdWifiBuoyFlow;
    public String adSceneIdWifiBuoyVideo;

    public static class RandomBubble {
        public String index;
        public int coin;
    }
}
