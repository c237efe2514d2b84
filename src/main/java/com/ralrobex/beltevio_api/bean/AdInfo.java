/*
 * Describes one ad entry as nine string fields and lets it be written to and rebuilt from an
 * Android Parcel. The Parcel constructor reads the strings in exactly the order writeToParcel
 * writes them, adId through info. Adding or reordering a field therefore means changing both
 * places together, or later fields receive shifted values.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {
    public String adId, img, url, codeId, adSwitch, adType, type, title, info;

    /**
     * Lets callers build an instance and set the public fields directly; any field left unset
     * stays null and is written as a null string.
     */
    public AdInfo() {
    }

    protected AdInfo(Parcel in) {
        adId = in.readString();
        img = in.readString();
        url = in.readString();
        codeId = in.readString();
        adSwitch = in.readString();
        adType = in.readString();
        type = in.readString();
        title = in.readString();
        info = in.readString();
    }

    public static final Parcelable.Creator<AdInfo> CREATOR = new Parcelable.Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(codeId);
        dest.writeString(adSwitch);
        dest.writeString(adType);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(info);
    }
}
