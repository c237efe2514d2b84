/*
 * Holds the result of a card action: the reward amount and type, the record id, a user snapshot,
 * several ad descriptions (insert ads, a splash ad, a redouble ad, and video and picture ad
 * switches), and scene ids used when reporting dialog events. CardSplash and RedoubleAdPlatform
 * can be written to and rebuilt from a Parcel, and each keeps the same field order in its
 * constructor and in writeToParcel. The outer class and TableScreenAd declare no Parcel code here.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.reward.RewardBean;

/**
 * 卡片记录返回信息
 */
public class CardRecordBean extends BaseBean {

    public String cardId;
    public String cardType;
    public String status;
    public float reward;//奖励的红包金额
    public int money;
    public String recordId;//卡片记录id
    public String rewardType;//奖励类型
    /**
     * redoubleNum is a String here, while RedoubleAdPlatform.redoubleNum is an int, so comparing
     * the two requires parsing this one.
     */
    public String redoubleNum;
    public UserBean user;//获得奖励时的用户信息
    public RedoubleAdPlatform redoubleAdPlatform;
    public RewardBean.InsertAdInfo insAd;//插屏广告信息

    public AdInfo alertAdInfo; //插屏广告

    public CardSplash cardSplash; // 开屏广告

    /**
     * 开屏广告信息
     */
    public static class CardSplash implements Parcelable {
        public String cardSplashType;
        public String adId;
        public String img;
        public String url;
        public String app_id;
        public String code_id;

        /**
         * This Parcel constructor is the only constructor, so CardSplash has no public no-argument
         * constructor; it reads the six strings in the same order writeToParcel writes them.
         */
        protected CardSplash(Parcel in) {
            cardSplashType = in.readString();
            adId = in.readString();
            img = in.readString();
            url = in.readString();
            app_id = in.readString();
            code_id = in.readString();
        }

        public static final Creator<CardSplash> CREATOR = new Creator<CardSplash>() {
            @Override
            public CardSplash createFromParcel(Parcel in) {
                return new CardSplash(in);
            }

            @Override
            public CardSplash[] newArray(int size) {
                return new CardSplash[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardSplashType);
            dest.writeString(adId);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(app_id);
            dest.writeString(code_id);
        }
    }

    /**
     * 双旦节加倍广告信息
     */
    public static class RedoubleAdPlatform implements Parcelable {

        public String app_id;
        public String code_id;
        public String redoubleAdType;//广告类型
        public int redoubleNum;//加倍倍数
        public String isRedouble;

        public RedoubleAdPlatform() {
        }

        protected RedoubleAdPlatform(Parcel in) {
            app_id = in.readString();
            code_id = in.readString();
            redoubleAdType = in.readString();
            // Read as an int between two strings, matching writeInt in writeToParcel; changing
            // either side alone would make isRedouble read the wrong bytes.
            redoubleNum = in.readInt();
            isRedouble = in.readString();
        }

        public static final Creator<RedoubleAdPlatform> CREATOR = new Creator<RedoubleAdPlatform>() {
            @Override
            public RedoubleAdPlatform createFromParcel(Parcel in) {
                return new RedoubleAdPlatform(in);
            }

            @Override
            public RedoubleAdPlatform[] newArray(int size) {
                return new RedoubleAdPlatform[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(app_id);
            dest.writeString(code_id);
            dest.writeString(redoubleAdType);
            dest.writeInt(redoubleNum);
            dest.writeString(isRedouble);
        }
    }

    /**
     * 表格广告
     */
    public static class TableScreenAd {
        /**
         * TableScreenAd is a plain holder of seven strings with no Parcelable implementation, so
         * unlike its sibling classes it cannot be written into a Parcel as-is.
         */
        public String adId;
        public String adType;
        public String codeId;
        public String displayType;
        public String ignoreSkip;
        public String img;
        public String url;
    }

    /**
     * The video group and the picture group below have the same shape: a show flag, an experiment
     * id, a platform name and an ad code id, all kept as strings.
     */
    public String showVideoAd;
    public String videoExpId;
    public String videoPlatform;//视频平台名称
    public String videoAdCodeID;

    /**
     * 图片广告
     */
    public String showPicAd;//展示图片广告
    public String picExpId;
    public String picPlatform;
    public String picAdCodeID;

    public String isHit;
    public String isNew;

    public String pageStyle;//页面样式
    public String adStyle;//广告样式


    public String isRedouble;

    public String sceneIdCloseAlert;//关闭翻转奖励弹窗上报用
    public String sceneIdVideo;//视频弹窗上报用
    public String sceneIdAlert;//关闭翻转牌上报用，续命
    public String sceneIdRedouble;//双旦节加倍场景ID
    public InviteBean.ShareBean share;//分享
}
