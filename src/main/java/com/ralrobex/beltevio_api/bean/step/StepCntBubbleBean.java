/*
 * Holds the reward count for a step-count bubble together with the user and two ad scene ids, and
 * round-trips them through a Parcel in a fixed order.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

public class StepCntBubbleBean extends BaseBean implements Parcelable {
    /**
     * 奖励数量
     */
    public int reward;
    public UserBean user;

    public String adSceneIdBubbleFlow;
    public String adSceneIdBubblePic;

    /**
     * Reads user before reward, the reverse of their declaration order, to match writeToParcel.
     * This Parcel constructor is the only one, so the class has no no-arg constructor.
     */
    protected StepCntBubbleBean(Parcel in) {
        user = in.readParcelable(UserBean.class.getClassLoader());
        reward = in.readInt();
        adSceneIdBubbleFlow = in.readString();
        adSceneIdBubblePic = in.readString();
    }

    public static final Creator<StepCntBubbleBean> CREATOR = new Creator<StepCntBubbleBean>() {
        @Override
        public StepCntBubbleBean createFromParcel(Parcel in) {
            return new StepCntBubbleBean(in);
        }

        @Override
        public StepCntBubbleBean[] newArray(int size) {
            return new StepCntBubbleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the contract with the Parcel constructor: user, reward, then the flow
        // scene id and the picture scene id.
        dest.writeParcelable(user, flags);
        dest.writeInt(reward);
        dest.writeString(adSceneIdBubbleFlow);
        dest.writeString(adSceneIdBubblePic);
    }
}
