// Stand-in for Umeng share's PlatformConfig (the SDK can't be had): takes the WeChat settings.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
