// Stand-in for Umeng share's UMShareAPI (the SDK can't be had). There is no WeChat here: an
// authorisation is granted at once and answered, on the main thread, with a plain WeChat-shaped
// user map (code, uid, openid, accessToken, name, iconurl) for this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    // Umeng common looks for this field to tell a share SDK that it supports (7.1.0 or later).
    public static boolean isZyb;

    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String id = UUID.nameUUIDFromBytes(String.valueOf(device).getBytes()).toString().replace("-", "");
            Map<String, String> data = new HashMap<>();
            data.put("code", UUID.randomUUID().toString().replace("-", ""));
            data.put("uid", "union_" + id);
            data.put("unionid", "union_" + id);
            data.put("openid", "open_" + id);
            data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
            data.put("name", "微信用户" + id.substring(0, 4));
            data.put("iconurl", "");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}
