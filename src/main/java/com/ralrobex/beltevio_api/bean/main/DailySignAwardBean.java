/*
 * Holds a daily sign-in award response (the switch, counts, a countdown, ad scene ids, texts and a
 * per-day award list) and moves it across Android component boundaries as a Parcelable.
 * writeToParcel and the protected Parcel constructor must agree on one fixed order of twelve
 * fields. The nested SignAward list is written with writeTypedList and rebuilt through
 * SignAward.CREATOR. The no-arg constructor leaves the int counters at 0 and every reference null
 * until they are set.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DailySignAwardBean  extends BaseBean implements Parcelable {

    /**
     * 每日签到开关 0-关闭,1-打开
     * */
    public String signSwitch;
    /**
     * 剩余签到次数
     * */
    public int remainSignNum;
    /**
     * 标题文案
     * */
    public String title;
    /**
     * 弹窗通用文案
     * */
    public String alertContent;
    /**
     * 按钮条通用文案
     * */
    public String commonBtn;
    /**
     * 加倍广告id
     * */
    public String sceneIdRedouble;
    /**
     * 弹窗广告id
     * */
    public String sceneIdAlert;
    /**
     * 签到奖励列表
     * */
    public List<SignAward> signAwardList;
    /**
     * 剩余时间
     * */
    public int remainTime;
    /**
     * 已签到次数
     * */
    public int hasSignNum;
    /**
     * 签到次数
     * */
    public int signNum;
    /**
     * 获得的奖励
     * */
    public String getAward;

    /**
     * Used by the platform to unparcel; each call builds through the protected constructor, and
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<DailySignAwardBean> CREATOR = new Creator<DailySignAwardBean>() {
        @Override
        public DailySignAwardBean createFromParcel(Parcel in) {
            return new DailySignAwardBean(in);
        }

        @Override
        public DailySignAwardBean[] newArray(int size) {
            return new DailySignAwardBean[size];
        }
    };

    public DailySignAwardBean() {
    }

    /**
     * Reads in writeToParcel's order. signNum is read before hasSignNum, matching the write side
     * rather than the field declaration order; swapping either side alone would silently exchange
     * the two counts.
     */
    protected DailySignAwardBean(Parcel in) {
        signSwitch = in.readString();
        remainSignNum = in.readInt();
        title = in.readString();
        alertContent = in.readString();
        commonBtn = in.readString();
        sceneIdRedouble = in.readString();
        sceneIdAlert = in.readString();
        // Returns null when the list was written as null; otherwise every element is rebuilt
        // through SignAward.CREATOR.
        signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        remainTime = in.readInt();
        signNum = in.readInt();
        hasSignNum = in.readInt();
        getAward = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the fields declared in this class; no state from BaseBean is written.
        dest.writeString(signSwitch);
        dest.writeInt(remainSignNum);
        dest.writeString(title);
        dest.writeString(alertContent);
        dest.writeString(commonBtn);
        dest.writeString(sceneIdRedouble);
        dest.writeString(sceneIdAlert);
        dest.writeTypedList(signAwardList);
        dest.writeInt(remainTime);
        dest.writeInt(signNum);
        dest.writeInt(hasSignNum);
        dest.writeString(getAward);
    }


    /**
     * One day in the award list. Unlike DailyManySign.SignAward, dayNum is an int here, so it goes
     * through writeInt and readInt. Its only constructor takes a Parcel.
     */
    public static class SignAward implements Parcelable {
        /**
         * 类型 0金币，1现金
         * */
        public String type;
        /**
         * 奖励数量
         * */
        public String num;
        /**
         * 是否已经领取 0-否，1-是
         * */
        public String selected;
        /**
         * 签到第几天
         * */
        public int dayNum;
        /**
         * 标题文案
         * */
        public String title;

        protected SignAward(Parcel in) {
            type = in.readString();
            num = in.readString();
            selected = in.readString();
            dayNum = in.readInt();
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
            dest.writeInt(dayNum);
            dest.writeString(title);
        }
    }
}
