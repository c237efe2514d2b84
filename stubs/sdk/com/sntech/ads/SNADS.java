// Plain stand-in for the sntech (com.sntech) SDK, written from the app's calls; not the real SDK.
package com.sntech.ads;

import android.content.Context;

import com.sntech.ads.callback.RiskUserCallback;
import com.sntech.event.SNEvent;

import java.util.UUID;

public class SNADS {
    private static final String DID = UUID.randomUUID().toString();
    public static void initSDK(Context context, String uid, String appId) {
    }

    public static String did() {
        return DID;
    }

    public static void setUserId(String uid) {
    }

    public static void isRiskUser(RiskUserCallback callback) {
        callback.callback(false);
    }

    public static void onUserEvent(SNEvent.UserEvent event) {
    }
}
