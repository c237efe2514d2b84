/*
 * Holds a user's profile and balances (ids, display data, contact and role strings, coin count,
 * money and coin cost) and can be passed between Android components through a Parcel. The Parcel
 * constructor and writeToParcel list the same fourteen values in the same order, which differs
 * from the declaration order. toString builds a readable summary of most of these values.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class UserBean extends BaseBean implements Parcelable {
    public String uid;
    public String nickname;
    public String avatar;
    public String qrCode;
    public String mobile;//手机号 非空代表绑定过
    public String  invitation,birthday,region,sex,  mallRole,isVisitor;
    public int coin;
    public double coinCost;
    public double money;


    public UserBean() {
    }

    protected UserBean(Parcel in) {
        uid = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        qrCode = in.readString();
        // coin and money are read right after the four identity strings, with readInt and
        // readDouble; moving them on one side only would misalign every later field.
        coin = in.readInt();
        money = in.readDouble();
        invitation = in.readString();
        birthday = in.readString();
        region = in.readString();
        sex = in.readString();
        mobile = in.readString();
        isVisitor = in.readString();
        mallRole = in.readString();
        // coinCost is the last value and is read as a double to match the final writeDouble.
        coinCost = in.readDouble();
    }

    /**
     * Each value, numbers included, is wrapped in single quotes, so a coin of 5 appears as
     * coin='5'.
     */
    @Override
    public String toString() {
        // birthday, isVisitor and mallRole are left out of this text.
        return "UserBean{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", coin='" + coin + '\'' +
                ", money='" + money + '\'' +
                ", invitation='" + invitation + '\'' +
                ", region='" + region + '\'' +
                ", sex='" + sex + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", coinCost='" + coinCost + '\'' +
                '}';
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(qrCode);
        dest.writeInt(coin);
        dest.writeDouble(money);
        dest.writeString(invitation);
        dest.writeString(birthday);
        dest.writeString(region);
        dest.writeString(sex);
        dest.writeString(mobile);
        dest.writeString(isVisitor);
        dest.writeString(mallRole);
        dest.writeDouble(coinCost);
    }
}
