/*
 * Holds a random-bubble award result and carries it between Android components as a Parcel. The
 * outer bean writes its next bubble, award text, record id, three ad descriptors and the user, in
 * that order, and its Parcel constructor reads them back in exactly that order. The nested bubble
 * type does the same with its coin, id and show time. Nested objects go through writeParcelable,
 * so each can be null and is rebuilt with its own class loader.
 */
package com.ralrobex.beltevio_api.bean.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.UserBean;

/**
 * @desc : 随机气泡
 */

public class RandomBubbleBean extends BaseBean implements Parcelable {

    /**
     * The bubble to show after this one; it is written first and read first, so it must stay at
     * the head of both methods.
     */
    public RandomBubble next;
    public String award;
    public String recordId;
    public AdInfo redoubleAdInfo;
    public AdInfo bannerAdInfo;
    public AdInfo alertAdInfo;
    public UserBean user;

    public RandomBubbleBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so a new field must go in at the
     * same position in both methods, or every later value is read from the wrong place.
     */
    protected RandomBubbleBean(Parcel in) {
        next = in.readParcelable(RandomBubble.class.getClassLoader());
        award = in.readString();
        recordId = in.readString();
        redoubleAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
        bannerAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
        alertAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild beans from a Parcel, and it calls the protected
     * constructor for each one.
     */
    public static final Creator<RandomBubbleBean> CREATOR = new Creator<RandomBubbleBean>() {
        @Override
        public RandomBubbleBean createFromParcel(Parcel in) {
            return new RandomBubbleBean(in);
        }

        @Override
        public RandomBubbleBean[] newArray(int size) {
            return new RandomBubbleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(next, flags);
        dest.writeString(award);
        dest.writeString(recordId);
        dest.writeParcelable(redoubleAdInfo, flags);
        dest.writeParcelable(bannerAdInfo, flags);
        dest.writeParcelable(alertAdInfo, flags);
        dest.writeParcelable(user, flags);
    }

    public static class RandomBubble implements Parcelable {
        public int coin;
        public String bubbleId;
        public long showTime;

        public RandomBubble() {
        }

        /**
         * Reads coin, bubbleId and showTime, an int, a string and a long, in the order
         * writeToParcel below writes them; swapping any two would misread the stream.
         */
        protected RandomBubble(Parcel in) {
            coin = in.readInt();
            bubbleId = in.readString();
            showTime = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(coin);
            dest.writeString(bubbleId);
            dest.writeLong(showTime);
        }

        public static final Creator<RandomBubble> CREATOR = new Creator<RandomBubble>() {
            @Override
            public RandomBubble createFromParcel(Parcel in) {
                return new RandomBubble(in);
            }

            @Override
            public RandomBubble[] newArray(int size) {
                return new RandomBubble[size];
            }
        };
    }
}
