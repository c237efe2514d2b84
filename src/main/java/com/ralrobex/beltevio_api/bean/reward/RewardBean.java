/*
 * Holds a reward outcome (card id, reward type, amount and inserted-ad settings), built in one
 * step through the four-argument constructor. Only the nested InsertAdInfo is Parcelable.
 * RewardBean itself is not, so it cannot be written to a Parcel as a whole, while its InsertAdInfo
 * can.
 */
package com.ralrobex.beltevio_api.bean.reward;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardBean {
    public String cardId;
    public RewardType rewardType;
    public float winningMoney;
    public InsertAdInfo insertAdInfo;

    /**
     * Stores the arguments as given with no checks, so a null cardId, rewardType or insertAdInfo
     * stays null.
     */
    public RewardBean(String cardId, RewardType rewardType, float winningMoney, InsertAdInfo insertAdInfo) {
        this.cardId = cardId;
        this.rewardType = rewardType;
        this.winningMoney = winningMoney;
        this.insertAdInfo = insertAdInfo;
    }


    /**
     * Inserted-ad settings, parcelled as four strings followed by the int insCountdown. The
     * constructor and writeToParcel share that order, and both must change together.
     */
    public static class InsertAdInfo implements Parcelable {
        public String showInsAd;
        public String insAdCodeID;
        public String insPlatform;
        public String insAdStyle;
        public int insCountdown;

        public InsertAdInfo() {
        }

        protected InsertAdInfo(Parcel in) {
            showInsAd = in.readString();
            insAdCodeID = in.readString();
            insPlatform = in.readString();
            insAdStyle = in.readString();
            insCountdown = in.readInt();
        }

        public static final Creator<InsertAdInfo> CREATOR = new Creator<InsertAdInfo>() {
            @Override
            public InsertAdInfo createFromParcel(Parcel in) {
                return new InsertAdInfo(in);
            }

            @Override
            public InsertAdInfo[] newArray(int size) {
                return new InsertAdInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(showInsAd);
            dest.writeString(insAdCodeID);
            dest.writeString(insPlatform);
            dest.writeString(insAdStyle);
            dest.writeInt(insCountdown);
        }
    }
}
