/*
 * Holds the outcome of claiming a task reward: the reward text, the remaining flip count, an
 * updated user, multiplier texts, and ad descriptions for a redouble ad, a picture ad and an
 * insert ad. The whole object and its nested RedoubleAdInfo and PicAdInfo can be written to a
 * Parcel. Nested objects are stored with writeParcelable, which records the class so that
 * readParcelable can find the matching CREATOR through the given class loader. The read order in
 * the Parcel constructor must match writeToParcel exactly.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class ReceiveTaskRewardBean extends BaseBean implements Parcelable {

    public RedoubleAdInfo redoubleAdInfo;   //双旦加倍广告信息
    public PicAdInfo picAdInfo; //图片广告信息
    public int remainTimes; //今日可翻恢复次数
    public String reward;
    public UserBean user;//用户信息
    public String  multiTitle,    multiInfo,    multiTips  ;


    /**
     * 请参考 AdInfo 插屏广告
     */
    public AdInfo alertAdInfo;

    /*adId(1)	string	1	是	广告id
      code_id(1)	string	1	是	广告代码位id
      app_id(1)	string	YOUR_APP_ID	是	appid
      ad_type(1)	string	1	是	广告类型(四种),1：信息流，2：视频，3：开屏，4：插屏，5：banner
      title(1)	string	开屏标题	是	标题
      info(1)	string	开屏介绍	是	描述性文字
      img(1)	string	/common/imgs/lk_splash.jpg	是	广告配图path
      url(1)	string	https://www.baidu.com/	是	图片对应链接*/


    public static class RedoubleAdInfo implements Parcelable {

        /*ad_type	string	1	是	倍率相关参数上	1：信息流，2：视频，3：开屏，4：插屏，5：banner   */

        public String adType;   //广告类型
        /**
         * isRedouble is an int flag parceled with writeInt, so if it is never set it is written
         * and read back as 0.
         */
        public int isRedouble;  //是否是双旦 1 是 0 不是
        public String app_id;
        public String code_id;
        /**
         * ad_switch is an int in this class, but adSwitch in AdInfo is a String, so code copying
         * between the two must convert.
         */
        public int ad_switch;

        public RedoubleAdInfo() {
        }

        protected RedoubleAdInfo(Parcel in) {
            adType = in.readString();
            isRedouble = in.readInt();
            app_id = in.readString();
            code_id = in.readString();
            ad_switch = in.readInt();
        }

        public static final Creator<RedoubleAdInfo> CREATOR = new Creator<RedoubleAdInfo>() {
            @Override
            public RedoubleAdInfo createFromParcel(Parcel in) {
                return new RedoubleAdInfo(in);
            }

            @Override
            public RedoubleAdInfo[] newArray(int size) {
                return new RedoubleAdInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adType);
            dest.writeInt(isRedouble);
            dest.writeString(app_id);
            dest.writeString(code_id);
            dest.writeInt(ad_switch);
        }
    }

    public static class PicAdInfo implements Parcelable {
        /*
        adId	1
        img	/common/imgs/lk_splash.jpg	是	广告配图path
        url	https://www.baidu.com/	是	图片对应链接
        app_id	YOUR_APP_ID	是	appid
        code_id	YOUR_CODE_ID	是	广告代码位id
        ad_type	1	是	广告类型(四种),1：信息流，2：视频，3：开屏，4：插屏，5：banner
        ad_switch	1	是	广告开关（0：关，1：开）
        */

        public String adId;
        public String img;
        public String url;
        public String app_id;
        public String code_id;
        public String adType;
        public int adSwitch;

        public PicAdInfo() {
        }

        protected PicAdInfo(Parcel in) {
            adId = in.readString();
            img = in.readString();
            url = in.readString();
            app_id = in.readString();
            code_id = in.readString();
            adType = in.readString();
            // adSwitch is the only int in PicAdInfo and is written last, so it is read last with
            // readInt.
            adSwitch = in.readInt();
        }

        public static final Creator<PicAdInfo> CREATOR = new Creator<PicAdInfo>() {
            @Override
            public PicAdInfo createFromParcel(Parcel in) {
                return new PicAdInfo(in);
            }

            @Override
            public PicAdInfo[] newArray(int size) {
                return new PicAdInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adId);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(app_id);
            dest.writeString(code_id);
            dest.writeString(adType);
            dest.writeInt(adSwitch);
        }
    }

    /**
     * Leaves every nested object null and remainTimes at 0; writing such an instance stores the
     * nulls, and they read back as null.
     */
    public ReceiveTaskRewardBean() {
    }

    protected ReceiveTaskRewardBean(Parcel in) {
        // readParcelable reads the class name written by writeParcelable and resolves it with this
        // class loader; a null written on the other side comes back as null.
        redoubleAdInfo = in.readParcelable(RedoubleAdInfo.class.getClassLoader());
        picAdInfo = in.readParcelable(PicAdInfo.class.getClassLoader());
        remainTimes = in.readInt();
        reward = in.readString();
        // alertAdInfo is read before user, matching writeToParcel, even though user is declared
        // earlier in the class.
        alertAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
        multiTitle = in.readString();
        multiInfo = in.readString();
        multiTips = in.readString();
    }

    public static final Creator<ReceiveTaskRewardBean> CREATOR = new Creator<ReceiveTaskRewardBean>() {
        @Override
        public ReceiveTaskRewardBean createFromParcel(Parcel in) {
            return new ReceiveTaskRewardBean(in);
        }

        @Override
        public ReceiveTaskRewardBean[] newArray(int size) {
            return new ReceiveTaskRewardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed through to each nested object so its own writeToParcel receives the
        // same context.
        dest.writeParcelable(redoubleAdInfo, flags);
        dest.writeParcelable(picAdInfo, flags);
        // Primitive and string fields sit between the nested objects; for example, remainTimes is
        // the third value written, so the reader must call readInt third.
        dest.writeInt(remainTimes);
        dest.writeString(reward);
        dest.writeParcelable(alertAdInfo, flags);
        dest.writeParcelable(user, flags);
        dest.writeString(multiTitle);
        dest.writeString(multiInfo);
        dest.writeString(multiTips);
    }
}
