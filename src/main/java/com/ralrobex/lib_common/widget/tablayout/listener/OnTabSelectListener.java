package com.ralrobex.lib_common.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);
}
