/*
 * Supplies ROM properties to the detectors. RomManager sets a loaded build.prop before Android O;
 * when none is set, each key is read from android.os.SystemProperties by reflection.
 */
package com.ralrobex.lib_common.platform;

import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 默认从 build.prop 文件读取属性，在 Android O 以上读取系统属性
 */
class ShareParams {

    Properties properties;

    public ShareParams() {
    }

    private static String getSystemProperty(String propName) throws Exception {
        Class<?> spClz = Class.forName("android.os.SystemProperties");
        Method method = spClz.getMethod("get", String.class, String.class);
        // Invoked statically with a null default value; any reflection failure propagates to the
        // caller.
        return (String) method.invoke(spClz, propName, null);
    }

    public String getProperty(String key) throws Exception {
        if (properties != null) {
            return properties.getProperty(key);
        }
        return getSystemProperty(key);
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
