// Plain stand-in for the Pangle (com.bytedance.sdk.openadsdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }
}
