package com.ralrobex.lib_base.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh on the web page: reloads it and ends the refresh.
 */
class RefreshListener implements OnRefreshListener {
    final WebViewActivity activity;

    RefreshListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadData();
        refreshLayout.finishRefresh();
    }
}
