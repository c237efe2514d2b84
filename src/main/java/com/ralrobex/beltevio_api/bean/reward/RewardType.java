package com.ralrobex.beltevio_api.bean.reward;

/**
 * What a card pays out.
 */
public enum RewardType {
    COIN, MONEY
}
