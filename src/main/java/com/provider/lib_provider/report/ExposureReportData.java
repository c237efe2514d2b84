package com.provider.lib_provider.report;

import java.util.HashMap;

/**
 * An exposure (shown) report: the fields given to its Builder.
 */
public class ExposureReportData extends HashMap<String, String> {

    public static class Builder {
        private final ExposureReportData data = new ExposureReportData();

        public Builder() {
            data.put("event_type", "exposure");
        }

        public Builder eventCode(String eventCode) {
            data.put("event_code", eventCode);
            return this;
        }

        public Builder eventType(String eventType) {
            data.put("event_type", eventType);
            return this;
        }

        public Builder attachedInfo(String attachedInfo) {
            data.put("attached_info", attachedInfo);
            return this;
        }

        public Builder eventValue(String eventValue) {
            data.put("event_value", eventValue);
            return this;
        }

        public Builder path(String path) {
            data.put("path", path);
            return this;
        }

        public ExposureReportData build() {
            return data;
        }
    }
}
