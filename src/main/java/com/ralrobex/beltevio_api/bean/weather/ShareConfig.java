/*
 * Holds the title, description, icon and url of a share and round-trips them through a Parcel as
 * four strings in that fixed order.
 */
package com.ralrobex.beltevio_api.bean.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareConfig implements Parcelable {

    public String title;
    public String desc;
    public String icon;
    public String url;


    public ShareConfig() {

    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; any of them may be null, since
     * writeString and readString carry null through.
     */
    protected ShareConfig(Parcel in) {
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
        url = in.readString();
    }

    public static final Creator<ShareConfig> CREATOR = new Creator<ShareConfig>() {
        @Override
        public ShareConfig createFromParcel(Parcel in) {
            return new ShareConfig(in);
        }

        @Override
        public ShareConfig[] newArray(int size) {
            return new ShareConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeString(url);
    }
}
