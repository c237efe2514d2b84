// Stand-in for the MSA OAID SDK's MdidSdkHelper: a plain device service that answers at once
// (code 1008610, synchronous) with an OAID derived from the device's ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = androidId == null ? "" : UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return isGetOAID;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 1008610;
    }
}
