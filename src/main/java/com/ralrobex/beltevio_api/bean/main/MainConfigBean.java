package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.List;

/**
 * The main config with the main screen's tabs, by page key.
 */
public class MainConfigBean extends CommonLoadBean {
    public List<Tab> tabs;

    public static class Tab {
        public String key, title;
    }
}
