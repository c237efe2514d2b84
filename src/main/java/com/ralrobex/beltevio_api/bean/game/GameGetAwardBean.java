/*
 * Holds an award result with its optional ad settings and flattens both into an Android Parcel so
 * they can be passed between components. The outer bean writes its nested AdInfo first and then
 * its own fields, and the Parcel constructor reads them back in that same order. The two methods
 * must therefore be edited together. AdInfo follows the same pattern with four strings.
 */
package com.ralrobex.beltevio_api.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class GameGetAwardBean extends BaseBean implements Parcelable {
    public String moneyId;
    public String coinPrice;
    public int redoubleNum;
    public AdInfo adInfo;
    public String award;

    public GameGetAwardBean() {}

    /**
     * Reads in the exact sequence writeToParcel writes: adInfo, award, redoubleNum, coinPrice,
     * moneyId. This differs from declaration order, and any mismatch would shift every later
     * value. The class loader lets readParcelable rebuild the nested AdInfo, and an adInfo written
     * as null comes back as null.
     */
    protected GameGetAwardBean(Parcel in) {
        adInfo = in.readParcelable(AdInfo.class.getClassLoader());
        award = in.readString();
        redoubleNum = in.readInt();
        coinPrice = in.readString();
        moneyId = in.readString();
    }

    public static final Creator<GameGetAwardBean> CREATOR = new Creator<GameGetAwardBean>() {
        @Override
        public GameGetAwardBean createFromParcel(Parcel in) {
            return new GameGetAwardBean(in);
        }

        @Override
        public GameGetAwardBean[] newArray(int size) {
            return new GameGetAwardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the data, which is why the reader needs
        // AdInfo's class loader.
        dest.writeParcelable(adInfo, flags);
        dest.writeString(award);
        dest.writeInt(redoubleNum);
        dest.writeString(coinPrice);
        dest.writeString(moneyId);
    }


    public static class AdInfo implements Parcelable {
        public String adType;

        public String pic_code_id;

        public String video_code_id;
        public String ad_switch;

        public AdInfo() {}

        /**
         * Same read-order rule as the outer bean: adType, pic_code_id, video_code_id, ad_switch,
         * matching writeToParcel below.
         */
        protected AdInfo(Parcel in) {
            adType = in.readString();
            pic_code_id = in.readString();
            video_code_id = in.readString();
            ad_switch = in.readString();
        }

        public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
            @Override
            public AdInfo createFromParcel(Parcel in) {
                return new AdInfo(in);
            }

            @Override
            public AdInfo[] newArray(int size) {
                return new AdInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adType);
            dest.writeString(pic_code_id);
            dest.writeString(video_code_id);
            dest.writeString(ad_switch);
        }
    }
}
