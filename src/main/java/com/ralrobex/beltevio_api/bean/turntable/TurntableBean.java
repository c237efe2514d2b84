package com.ralrobex.beltevio_api.bean.turntable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * 转盘: the index, a spin's result (sector index, coin reward or box) and a doubled reward.
 * dou is the user's coin balance after the reward.
 */
public class TurntableBean extends BaseBean {

    public UserBean user;
    public int spinNum;//今日剩余次数
    public int index;//转盘格子
    public int coin;
    public int dou;
    public boolean box;
    public String sceneId;//奖励弹窗信息流
    public String doubleSceneId;//翻倍视频
    public String boxSceneId;//宝箱创意广告
}
