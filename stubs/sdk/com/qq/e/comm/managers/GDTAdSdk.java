// Plain stand-in for the GDT (com.qq.e) SDK, written from the app's calls; not the real SDK.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String id) {
    }
}
