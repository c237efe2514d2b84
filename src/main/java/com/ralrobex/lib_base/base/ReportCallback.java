package com.ralrobex.lib_base.base;

import java.util.HashMap;

/**
 * Watch-time report of the web page, keyed by its path.
 */
class ReportCallback extends HashMap<String, String> {
    final WebViewActivity activity;

    ReportCallback(WebViewActivity activity, String watchTime) {
        super();
        this.activity = activity;
        put("path", activity.getPath());
        put("action", "watch_time");
        put("watch_time", watchTime);
    }
}
