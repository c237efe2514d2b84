/*
 * Holds the result of claiming a doubled bubble reward: coins, user, and two ad scene ids for the
 * doubled reward. writeToParcel and the protected constructor must keep the same order: coin,
 * user, then the flow and picture scene ids.
 */
package com.ralrobex.beltevio_api.bean.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * @desc : 气泡双倍领取
 */

public class GetX2BubbleBean extends BaseBean implements Parcelable {

    public int coin;
    public UserBean user;
    public String adSceneIdWifiGiftDoubledFlow;
    public String adSceneIdWifiGiftDoubledPic;


    protected GetX2BubbleBean(Parcel in) {
        coin = in.readInt();
        // The user may be null, and writeParcelable records that; the read needs UserBean's class
        // loader to rebuild a non-null one.
        user = in.readParcelable(UserBean.class.getClassLoader());
        adSceneIdWifiGiftDoubledFlow = in.readString();
        adSceneIdWifiGiftDoubledPic = in.readString();
    }

    public static final Creator<GetX2BubbleBean> CREATOR = new Creator<GetX2BubbleBean>() {
        @Override
        public GetX2BubbleBean createFromParcel(Parcel in) {
            return new GetX2BubbleBean(in);
        }

        @Override
        public GetX2BubbleBean[] newArray(int size) {
            return new GetX2BubbleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's order exactly, since the Parcel carries no field names.
        dest.writeInt(coin);
        dest.writeParcelable(user, flags);
        dest.writeString(adSceneIdWifiGiftDoubledFlow);
        dest.writeString(adSceneIdWifiGiftDoubledPic);
    }
}
