/*
 * Carries the result of reporting a bubble: the award, the updated user, a doubling figure, the ad
 * record id, three ad scene ids and the next bubble. It moves through a Parcel as award first,
 * then user, then the five strings in declared order.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

public class BubbleReportBean extends BaseBean implements Parcelable {
    public int award;
    public UserBean user;
    public String doubleNum;
    public String recordId; //广告记录id .用于双倍奖励
    public String adSceneIdRedBagBubbleFlow;
    public String adSceneIdRedBagBubblePic;
    public String adSceneIdRedBagBubbleDoubling;

    /**
     * next is neither written nor read by the Parcel methods, so an instance rebuilt through
     * CREATOR has next set to null.
     */
    public LoadWalkBean.RandomBubble next;

    /**
     * This protected constructor is the only one and it reads from a Parcel; the class has no
     * no-arg constructor.
     */
    protected BubbleReportBean(Parcel in) {
        award = in.readInt();
        // user is rebuilt through UserBean's own CREATOR, and a null written by writeParcelable
        // reads back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
        doubleNum = in.readString();
        recordId = in.readString();
        adSceneIdRedBagBubbleFlow = in.readString();
        adSceneIdRedBagBubblePic = in.readString();
        adSceneIdRedBagBubbleDoubling = in.readString();
    }

    public static final Creator<BubbleReportBean> CREATOR = new Creator<BubbleReportBean>() {
        @Override
        public BubbleReportBean createFromParcel(Parcel in) {
            return new BubbleReportBean(in);
        }

        @Override
        public BubbleReportBean[] newArray(int size) {
            return new BubbleReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(award);
        dest.writeParcelable(user, flags);
        dest.writeString(doubleNum);
        dest.writeString(recordId);
        dest.writeString(adSceneIdRedBagBubbleFlow);
        dest.writeString(adSceneIdRedBagBubblePic);
        dest.writeString(adSceneIdRedBagBubbleDoubling);
    }
}
