/*
 * Holds the result of claiming a random bubble: coins, user, bubble index, ticket text, remaining
 * doubling count, three ad scene ids and the next bubble. It round-trips through a Parcel in the
 * declared field order. The next bubble is not written as a Parcelable; instead a 0 or 1 marker
 * says whether it is present, and only its index and coin follow.
 */
package com.ralrobex.beltevio_api.bean.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * @desc : 随机气泡领取
 */

public class GetRandomBubbleBean extends BaseBean implements Parcelable {

    public int coin;
    public UserBean user;
    public String index;//气泡编号 例如1
    public String ticket;//当前现金券信息 例如:4/11
    public int doubleNum; //剩余可双倍次数
    public String adSceneIdWifiGiftDoubleVideo;
    public String adSceneIdWifiGiftGotFlow;
    public String adSceneIdWifiGiftGotPic;
    public LoadWifiBean.RandomBubble next;

    protected GetRandomBubbleBean(Parcel in) {
        coin = in.readInt();
        user = in.readParcelable(UserBean.class.getClassLoader());
        index = in.readString();
        ticket = in.readString();
        doubleNum = in.readInt();
        adSceneIdWifiGiftDoubleVideo = in.readString();
        adSceneIdWifiGiftGotFlow = in.readString();
        adSceneIdWifiGiftGotPic = in.readString();
        // Reads the presence marker written by writeToParcel. On 1 a fresh bubble is built and
        // only its index and coin are filled in; on 0 next stays null.
        if (in.readInt() == 1) {
            next = new LoadWifiBean.RandomBubble();
            next.index = in.readString();
            next.coin = in.readInt();
        }
    }

    public static final Creator<GetRandomBubbleBean> CREATOR = new Creator<GetRandomBubbleBean>() {
        @Override
        public GetRandomBubbleBean createFromParcel(Parcel in) {
            return new GetRandomBubbleBean(in);
        }

        @Override
        public GetRandomBubbleBean[] newArray(int size) {
            return new GetRandomBubbleBean[size];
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
        dest.writeString(index);
        dest.writeString(ticket);
        dest.writeInt(doubleNum);
        dest.writeString(adSceneIdWifiGiftDoubleVideo);
        dest.writeString(adSceneIdWifiGiftGotFlow);
        dest.writeString(adSceneIdWifiGiftGotPic);
        // The marker must come before the bubble's fields so the reader knows whether to read
        // them; for a null bubble nothing more is written.
        dest.writeInt(next == null ? 0 : 1);
        if (next != null) {
            dest.writeString(next.index);
            dest.writeInt(next.coin);
        }
    }
}
