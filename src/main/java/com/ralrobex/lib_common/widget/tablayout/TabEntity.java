/*
 * Holds a tab's title and its selected and unselected icon values, returned unchanged through the
 * CustomTabEntity getters.
 */
package com.ralrobex.lib_common.widget.tablayout;

import com.ralrobex.lib_common.widget.tablayout.listener.CustomTabEntity;

/**
 * tabLlayout实体类
 */


public class TabEntity implements CustomTabEntity {
    private String title;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;


    /**
     * Title-only tab; both icon fields keep the int default of 0.
     */
    public TabEntity(String title) {
        this.title = title;
    }


    public TabEntity(String title, int tabSelectedIcon, int tabUnselectedIcon) {
        this.title = title;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }


    @Override
    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }

}
