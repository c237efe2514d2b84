package com.ralrobex.beltevio_api.bean;

/**
 * Invite info; the card record carries its share part.
 */
public class InviteBean {

    public static class ShareBean {
    }
}
