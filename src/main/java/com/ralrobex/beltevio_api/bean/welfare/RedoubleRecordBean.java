/*
 * Carries the outcome of a doubled reward: the reward and its type as strings, the user, and an
 * alert scene id. It round-trips through a Parcel, with writeToParcel and the protected
 * constructor using the same order. It declares no public constructor, so the CREATOR below is the
 * only way the shown code builds one.
 */
package com.ralrobex.beltevio_api.bean.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * @desc : 翻倍记录
 */
public class RedoubleRecordBean extends BaseBean implements Parcelable {

    public String reward;
    public String rewardType;
    public UserBean user;
    public String sceneIdAlert;

    protected RedoubleRecordBean(Parcel in) {
        reward = in.readString();
        rewardType = in.readString();
        // The user is nested as a Parcelable and may be null, and UserBean's class loader is
        // needed to rebuild it.
        user = in.readParcelable(UserBean.class.getClassLoader());
        sceneIdAlert = in.readString();
    }

    public static final Creator<RedoubleRecordBean> CREATOR = new Creator<RedoubleRecordBean>() {
        @Override
        public RedoubleRecordBean createFromParcel(Parcel in) {
            return new RedoubleRecordBean(in);
        }

        @Override
        public RedoubleRecordBean[] newArray(int size) {
            return new RedoubleRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings, the user and the scene id are written in the same order the constructor
        // reads them.
        dest.writeString(reward);
        dest.writeString(rewardType);
        dest.writeParcelable(user, flags);
        dest.writeString(sceneIdAlert);
    }
}
