package com.provider.lib_provider.stat;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Click-stream stats; a stat is a map of report fields.
 */
public interface StatProvider extends IProvider {

    void report(Map<String, String> params);

    default void reportPage(String page, String rurl) {
        Map<String, String> params = new HashMap<>();
        params.put("event_type", "page");
        params.put("path", page);
        params.put("rurl", rurl);
        report(params);
    }

    default void onOpenMain() {
        Map<String, String> params = new HashMap<>();
        params.put("event_code", "open_main");
        report(params);
    }
}
