// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }
}
