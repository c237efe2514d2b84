/*
 * Holds the coin amount of a step redouble together with the user and two ad scene ids. It passes
 * them through a Parcel as coin, user, then the two strings.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

public class StepRedoubleBean extends BaseBean implements Parcelable {
    public int coin;  // 金币数量
    public UserBean user;

    public String adSceneIdBubbleFlow;
    public String adSceneIdBubblePic;

    /**
     * Mirrors writeToParcel step for step, and is the only constructor, taking a Parcel.
     */
    protected StepRedoubleBean(Parcel in) {
        coin = in.readInt();
        // A new field inserted between coin and user must take the same position in writeToParcel,
        // or every later value would be read from the wrong bytes.
        user = in.readParcelable(UserBean.class.getClassLoader());
        adSceneIdBubbleFlow = in.readString();
        adSceneIdBubblePic = in.readString();
    }

    public static final Creator<StepRedoubleBean> CREATOR = new Creator<StepRedoubleBean>() {
        @Override
        public StepRedoubleBean createFromParcel(Parcel in) {
            return new StepRedoubleBean(in);
        }

        @Override
        public StepRedoubleBean[] newArray(int size) {
            return new StepRedoubleBean[size];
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
        dest.writeString(adSceneIdBubbleFlow);
        dest.writeString(adSceneIdBubblePic);
    }
}
