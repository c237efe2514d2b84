package com.provider.lib_provider.report;

import java.util.HashMap;

/**
 * A click report: the fields given to its Builder.
 */
public class ClickReportData extends HashMap<String, String> {

    public static class Builder {
        private final ClickReportData data = new ClickReportData();

        public Builder() {
            data.put("event_type", "click");
        }

        public Builder clickArea(String clickArea) {
            data.put("click_area", clickArea);
            return this;
        }

        public Builder rUrl(String rUrl) {
            data.put("rurl", rUrl);
            return this;
        }

        public Builder path(String path) {
            data.put("path", path);
            return this;
        }

        public ClickReportData build() {
            return data;
        }
    }
}
