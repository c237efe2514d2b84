/*
 * Holds the result of claiming a pool bubble: the coins gained, the user, and two ad scene id
 * strings. It round-trips through a Parcel, with writeToParcel and the protected constructor both
 * using the order coin, user, flow scene id, picture scene id.
 */
package com.ralrobex.beltevio_api.bean.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * @desc : 宝箱领取
 */

public class GetPoolBubbleBean extends BaseBean implements Parcelable {

    public int coin;
    public UserBean user;
    public String adSceneIdWifiPoolGotFlow;
    public String adSceneIdWifiPoolGotPic;

    protected GetPoolBubbleBean(Parcel in) {
        coin = in.readInt();
        // The user sits between an int and two strings, so its position must match writeToParcel
        // or the strings after it are misread. It may be null, and UserBean's class loader
        // rebuilds it.
        user = in.readParcelable(UserBean.class.getClassLoader());
        adSceneIdWifiPoolGotFlow = in.readString();
        adSceneIdWifiPoolGotPic = in.readString();
    }

    public static final Creator<GetPoolBubbleBean> CREATOR = new Creator<GetPoolBubbleBean>() {
        @Override
        public GetPoolBubbleBean createFromParcel(Parcel in) {
            return new GetPoolBubbleBean(in);
        }

        @Override
        public GetPoolBubbleBean[] newArray(int size) {
            return new GetPoolBubbleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
        dest.writeParcelable(user, flags);
        dest.writeString(adSceneIdWifiPoolGotFlow);
        dest.writeString(adSceneIdWifiPoolGotPic);
    }
}
