package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * The welfare page: the user, the cards with their blocks, the day's card refresh times and the
 * current refresh batch.
 */
public class AppIndexBean extends BaseBean {
    public UserBean user;
    public List<CardInfo> cardList;
    public List<Map<String, String>> cardRefreshTime;
    public int currentBatchNum;
    public CommonLoadBean.GlobalToStay toStay;

    public static class CardInfo {
        public String cardId;
        // "1" flip card (guide version 3), otherwise scratch card (version 2)
        public String cardType;
        public String title;
        public List<Block> blocks;

        public static class Block {
            public double money;
            public int reward;
            // "1" RMB, otherwise token
            public String awardType;
            public String img;
        }
    }
}
