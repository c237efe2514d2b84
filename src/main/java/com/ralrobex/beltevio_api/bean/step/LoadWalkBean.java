package com.ralrobex.beltevio_api.bean.step;

/**
 * Walk page data; a bubble report names the next random bubble.
 */
public class LoadWalkBean {

    public static class RandomBubble {
    }
}
