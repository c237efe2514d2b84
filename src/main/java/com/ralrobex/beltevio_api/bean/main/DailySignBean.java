/*
 * Carries the daily sign-in state shown to the user (the switch, counts, a countdown, texts, a
 * next-cash message, ad scene ids and forced-sign settings) together with its per-day award list,
 * as a Parcelable. The protected Parcel constructor and writeToParcel handle fourteen fields in
 * one fixed order. The nested SignAward list travels through writeTypedList and SignAward.CREATOR.
 * The only constructors declared here, on both the outer class and SignAward, take a Parcel.
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class DailySignBean  extends BaseBean implements Parcelable {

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
    /***
     * 下次兑现金文案
     * */
    public String nextCashMsg;
    /**
     * 按钮条通用文案
     * */
    public String commonBtn;
    /**
     * 领取奖励广告id
     * */
    public String sceneIdGetAward;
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
     * 是否强制签到
     * */
    public String forceSign;
    /**
     * 关闭强制签到广告id
     * */
    public String sceneIdSignClose;

    /**
     * Mirrors writeToParcel field for field: strings go through readString, counts through
     * readInt, and the award list through createTypedArrayList. signNum comes before hasSignNum on
     * both sides. forceSign and sceneIdSignClose come last, so a field appended after them leaves
     * every earlier position unchanged.
     */
    protected DailySignBean(Parcel in) {
        signSwitch = in.readString();
        remainSignNum = in.readInt();
        title = in.readString();
        alertContent = in.readString();
        nextCashMsg = in.readString();
        commonBtn = in.readString();
        sceneIdGetAward = in.readString();
        sceneIdAlert = in.readString();
        signAwardList = in.createTypedArrayList(SignAward.CREATOR);
        remainTime = in.readInt();
        signNum = in.readInt();
        hasSignNum = in.readInt();
        forceSign = in.readString();
        sceneIdSignClose = in.readString();
    }

    /**
     * Android rebuilds DailySignBean through this; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<DailySignBean> CREATOR = new Creator<DailySignBean>() {
        @Override
        public DailySignBean createFromParcel(Parcel in) {
            return new DailySignBean(in);
        }

        @Override
        public DailySignBean[] newArray(int size) {
            return new DailySignBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The reader sees only positions, not field names, so a
        // mismatch would, for example, put the title string into the alertContent slot.
        dest.writeString(signSwitch);
        dest.writeInt(remainSignNum);
        dest.writeString(title);
        dest.writeString(alertContent);
        dest.writeString(nextCashMsg);
        dest.writeString(commonBtn);
        dest.writeString(sceneIdGetAward);
        dest.writeString(sceneIdAlert);
        dest.writeTypedList(signAwardList);
        dest.writeInt(remainTime);
        dest.writeInt(signNum);
        dest.writeInt(hasSignNum);
        dest.writeString(forceSign);
        dest.writeString(sceneIdSignClose);
    }

    /**
     * Same layout as DailySignAwardBean.SignAward: three Strings, then the int dayNum, then title.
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

        /**
         * A null type, num, selected or title written with writeString reads back as null.
         */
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
