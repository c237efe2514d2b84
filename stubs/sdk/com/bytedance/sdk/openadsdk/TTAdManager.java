// Plain stand-in for the Pangle (com.bytedance.sdk.openadsdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
