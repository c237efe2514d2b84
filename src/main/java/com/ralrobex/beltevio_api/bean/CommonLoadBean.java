/*
 * Groups configuration values: novice guide pages, a novice red bag offer, an insert ad for app
 * entry, notification guides, daily sign data, button timing settings, a stay-prompt setup and a
 * home-alert switch. NoviceRedBag, GlobalToStay and NoviceGuide can be rebuilt from a Parcel.
 * NoviceRedBag nests a list of AdInfo, so its parcel form also depends on AdInfo.CREATOR and on
 * AdInfo's own field order. SwitchHomeAlert and AppOGraw are plain holders with no Parcel code.
 */
package com.ralrobex.beltevio_api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.main.DailyManySign;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;

import java.util.List;

public class CommonLoadBean extends BaseBean {
    public List<NoviceGuide> noviceGuideList;
    public NoviceRedBag noviceRedBag;
    public List<String> errorPreloadCode;
    public AdInfo forceAlertAdInfo;//进入应用时插屏
    public List<NotificationBean.GuideInfo> lkSnList;
    public DailyManySign dailyManySign;
    public AppOGraw appOGraw;
    public GlobalToStay globalToStay;//全局停留
    /**
     * Two separate String fields share this declaration, and each stays null if no value is set.
     */
    public String analogChargingSceneId,mainFullSceneId;//模拟充电全屏sceneid

    public SwitchHomeAlert switch_home_alert;

    public static class SwitchHomeAlert{
        /**
         * sceneId : local000876
         * times : 1
         * fire : 0
         */

        public String sceneId;// 场景ID
        /**
         * times is an int, while sceneId and fire are strings, so the sample fire value 0 is
         * stored as the text "0".
         */
        public int times;
        public String fire;//是否点火，0未点火，1点火
    }

    public static class AppOGraw {
        /**
         * init_app_check_time	integer	0	是	初次安装允许检测展示draw信息流原生广告，1：展示，0：关闭
         * init_app_check_type	integer	0	是	初次安装展示按钮，1：展示，0：关闭
         * every_u_show	integer	0	是	效果查看按钮是否展示，0：关闭，1：展示
         * every_u_time	integer	0	是	每隔多久允许展示效果查看按钮，单位：分钟
         * every_u_type	integer	0	是	效果查看按钮每次打开app后显示按钮，1：展示
         */
        public int everyUTime, everyUShow, initAppCheckTime;
        /**
         * everyUType and initAppCheckType are Strings, while the three fields declared above are
         * ints, so a flag of 1 arrives here as the text "1".
         */
        public String everyUType, sceneId, everyUSceneID, initAppCheckType;
    }

    public static class NoviceRedBag implements Parcelable {
        /**
         * "noviceRedBag":{
         * <p>
         * canGet	string	0	是	是否可领取新手红包	0：无 ,1：有
         * money	double	取整	是	可领取数量	单位：元(-1) adList
         * adList	AdInfo	[0]	是	新手引导列表	见AdInfo(1)
         * newTips	String	0	是	新用户还未领取时标签	新人及
         * forceSign	String	0	否	强制签到时，是否展示领取新手红包浮层，打卡之前把次浮层干掉。1：展示（默认），0 不展示
         * sceneIdNRBClose	String	0	否	关闭加倍场景上报参数	关闭加倍上报用
         * sceneIdGetAward	String	NRB01	否	领取奖励上报	点击领取上报
         * coin	integer	0	是	领取金币数量	金币数量为整数
         */

        public double money;
        public int coin;
        public String canGet, sceneIdGetAward, sceneIdAlert, forceSign, newTips, sceneIdNRBClose;
        public List<AdInfo> adList;

        /**
         * The parcel order here (money, coin, canGet, sceneIdGetAward, sceneIdAlert, adList,
         * forceSign, newTips, sceneIdNRBClose) differs from the declaration order. Only agreement
         * with writeToParcel matters, so keep these two lists in step.
         */
        protected NoviceRedBag(Parcel in) {
            money = in.readDouble();
            coin = in.readInt();
            canGet = in.readString();
            sceneIdGetAward = in.readString();
            sceneIdAlert = in.readString();
            // createTypedArrayList rebuilds each element with AdInfo.CREATOR; when writeTypedList
            // was given null it returns null rather than an empty list, so adList may be null
            // after unparceling.
            adList = in.createTypedArrayList(AdInfo.CREATOR);
            forceSign = in.readString();
            newTips = in.readString();
            sceneIdNRBClose = in.readString();
        }

        public static final Creator<NoviceRedBag> CREATOR = new Creator<NoviceRedBag>() {
            @Override
            public NoviceRedBag createFromParcel(Parcel in) {
                return new NoviceRedBag(in);
            }

            @Override
            public NoviceRedBag[] newArray(int size) {
                return new NoviceRedBag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(money);
            dest.writeInt(coin);
            dest.writeString(canGet);
            dest.writeString(sceneIdGetAward);
            dest.writeString(sceneIdAlert);
            // writeTypedList writes the list size and then each AdInfo through its own
            // writeToParcel, placed between sceneIdAlert and forceSign as the constructor expects.
            dest.writeTypedList(adList);
            dest.writeString(forceSign);
            dest.writeString(newTips);
            dest.writeString(sceneIdNRBClose);
        }
    }

    public static class GlobalToStay implements Parcelable {
        /**
         * 0：产品体验不佳  1：收取任务   2：收取礼物
         * leftButton:String	0	否	左按钮文字内容	挽留处理后产品体验不佳
         * rightButton:String	0	否	右按钮文字内容	挽留处理后收取任务
         * 如果其中一个没值，则不展示挽留
         * leftButton和rightButton和toStaySceneId绝对独立无关联
         * {"leftButton":"产品体验不佳","rightButton":"收取任务","switch":"1","toStaySceneId":"local00000493"}
         */
        public String toStaySceneId;
        public String leftButton, rightButton;

        /**
         * Reads the three strings in the order writeToParcel writes them: toStaySceneId, then
         * leftButton, then rightButton.
         */
        protected GlobalToStay(Parcel in) {
            toStaySceneId = in.readString();
            leftButton = in.readString();
            rightButton = in.readString();
        }

        public static final Creator<GlobalToStay> CREATOR = new Creator<GlobalToStay>() {
            @Override
            public GlobalToStay createFromParcel(Parcel in) {
                return new GlobalToStay(in);
            }

            @Override
            public GlobalToStay[] newArray(int size) {
                return new GlobalToStay[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(toStaySceneId);
            dest.writeString(leftButton);
            dest.writeString(rightButton);
        }
    }

    public static class NoviceGuide implements Parcelable {
        /*   adId(1)	string	1	是	广告id
         type(1)	string	1	是	广告类型(四种),用于渲染图标或者按钮,按钮1:登陆微信，2:观看视频，3:下载app，4:自定义显示文字
         img(1)	string	/common/imgs/lk_splash.jpg	是	广告配图path
         url(1)	string	https://www.baidu.com/	是	图片对应链接,key=3才有
         title(1)	string	开屏标题	是	标题
         info(1)	string	开屏介绍	是	描述性文字*/
        public String adId, type, img, url, title, info;

        /**
         * Reads the six guide strings in writeToParcel's order; the position in the parcel, not
         * the field name, decides which value lands in which field.
         */
        protected NoviceGuide(Parcel in) {
            adId = in.readString();
            type = in.readString();
            img = in.readString();
            url = in.readString();
            title = in.readString();
            info = in.readString();
        }

        public static final Creator<NoviceGuide> CREATOR = new Creator<NoviceGuide>() {
            @Override
            public NoviceGuide createFromParcel(Parcel in) {
                return new NoviceGuide(in);
            }

            @Override
            public NoviceGuide[] newArray(int size) {
                return new NoviceGuide[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adId);
            dest.writeString(type);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(title);
            dest.writeString(info);
        }
    }
}
