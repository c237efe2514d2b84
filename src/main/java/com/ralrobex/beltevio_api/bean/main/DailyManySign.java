/*
 * Carries the data for a consecutive daily sign-in feature (a switch, the remaining count, a
 * per-day award list, today's award, button text and ads) so it can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same seven
 * fields in the same order, and the nested SignAward does the same for its five strings. CREATOR
 * is how the platform rebuilds instances. Any field added must go into both methods at the same
 * position, or every later read shifts by one slot.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.List;

/**
 * 连续签到
 * */
public class DailyManySign  implements Parcelable {

    /**
     * 每日连续签到开关 0-关闭，1-打开
     * */
    public String signSwitch;
    /**
     * 剩余签到次数
     * */
    public String remainSignNum;
    /**
     * 签到奖励列表
     * */
    public List<SignAward> signAwardList;
    /**
     * 今日奖励
     * */
    public SignAward todayAward;
    /**
     * 按钮文案
     * */
    public String commonBtn;
    /**
     * banner广告
     * */
    public AdInfo bannerAd;
    /**
     * 广告列表
     * */
    public List<AdInfo> adList;

    public DailyManySign(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A list written as null comes
     * back null from createTypedArrayList, and a null todayAward or bannerAd comes back null from
     * readParcelable.
     */
    protected DailyManySign(Parcel in) {
        signSwitch = in.readString();
        remainSignNum = in.readString();
        signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        todayAward = in.readParcelable(SignAward.class.getClassLoader());
        commonBtn = in.readString();
        bannerAd = in.readParcelable(AdInfo.class.getClassLoader());
        adList = in.createTypedArrayList(AdInfo.CREATOR);
    }

    /**
     * Required by Parcelable; it forwards to the protected Parcel constructor, so callers never
     * need to call that constructor directly.
     */
    public static final Creator<DailyManySign> CREATOR = new Creator<DailyManySign>() {
        @Override
        public DailyManySign createFromParcel(Parcel in) {
            return new DailyManySign(in);
        }

        @Override
        public DailyManySign[] newArray(int size) {
            return new DailyManySign[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // remainSignNum is a String in this class, so it is written with writeString, unlike the
        // int count in the other sign-in beans.
        dest.writeString(signSwitch);
        dest.writeString(remainSignNum);
        dest.writeTypedList(signAwardList);
        // Nested Parcelables receive the same flags that were passed in.
        dest.writeParcelable(todayAward, flags);
        dest.writeString(commonBtn);
        dest.writeParcelable(bannerAd, flags);
        dest.writeTypedList(adList);
    }

    /**
     * Per-day entry of the award list. All five fields are Strings, including the 0/1 flags and
     * the day number, and they are parcelled in declaration order.
     */
    public static class SignAward implements Parcelable {
        //类型 0金币，1现金
        public String type;
        //数量
        public String num;
        //是否已签到 0-否，1-是
        public String selected;
        //签到第几天
        public String dayNum;
        //标题
        public String title;

        public SignAward(){

        }

        protected SignAward(Parcel in) {
            type = in.readString();
            num = in.readString();
            selected = in.readString();
            dayNum = in.readString();
            title = in.readString();
        }

        public static final Creator<SignAward> CREATOR = new Creator<SignAward>() {
            @Override
            public SignAward createFromParcel(Parcel in) {
                return new SignAward(in);
            }

            @Override
            public SignAward[] newArray(int size) {
                return new SignAward[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(num);
            dest.writeString(selected);
            dest.writeString(dayNum);
            dest.writeString(title);
        }
    }
}
