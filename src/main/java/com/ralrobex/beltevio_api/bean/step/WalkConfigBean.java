/*
 * Bundles the walk screen configuration: dashboard scale, milestone step counts, random bubbles,
 * the current step milestone, bubble ads, a floating ad, server time, text and a url. Only the
 * nested StepMilestone is Parcelable. The outer class and the other nested classes are public
 * field holders with no behaviour and cannot be written to a Parcel.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.List;

public class WalkConfigBean extends BaseBean {
    public Dashboard dashboard;
    public MilestoneConfig milestoneConfig;
    /**
     * randomBubble and bubbleAd stay null until assigned, since no empty list is created by
     * default.
     */
    public List<RandomBubble> randomBubble;
    public StepMilestone stepMilestone;
    public List<AdInfo> bubbleAd;
    public AdInfo bubbleVideo;
    public String cardTabMsg;
    public int serverTime;
    public String toturialUrl;
    public BuoyAd walkFloatRBot;


    /**
     * One bubble entry with ids, ad placement, coin amount and display fields. interval is held as
     * a String while showTime is an int.
     */
    public static class RandomBubble {
        public String bubbleId;
        public String platform;
        public String codeId;
        public int coin;
        public String type;
        public String info;
        public String interval;
        public String url;

        public int showTime;
    }

    public static class MilestoneConfig {
        /**
         * The step counts are boxed Integers, so unboxing a null element would throw a
         * NullPointerException.
         */
        public List<Integer> stepCnt;
        public String overTips;
    }

    public static class Dashboard {
        public int max;
        public int bigInterval;
        public int smallInterval;
    }

    /**
     * Milestone state with an optional reward, parcelled as stepCnt, tips, hasReward as a byte,
     * platform, codeId, recordId, rewardType and reward as a float.
     */
    public static class StepMilestone implements Parcelable {
        public String recordId;
        public int stepCnt;
        public String tips;
        public boolean hasReward;
        public String platform;
        public String codeId;
        public String rewardType;
        public float reward;


        public StepMilestone() {
        }

        /**
         * recordId is declared first but read sixth, and it has to stay at that position to match
         * writeToParcel.
         */
        protected StepMilestone(Parcel in) {
            stepCnt = in.readInt();
            tips = in.readString();
            // writeToParcel only writes 1 or 0, but any nonzero byte reads back as true.
            hasReward = in.readByte() != 0;
            platform = in.readString();
            codeId = in.readString();
            recordId = in.readString();
            rewardType = in.readString();
            // Read last with readFloat, matching the final writeFloat. A mismatch in type here
            // would shift or corrupt the value.
            reward = in.readFloat();
        }

        public static final Creator<StepMilestone> CREATOR = new Creator<StepMilestone>() {
            @Override
            public StepMilestone createFromParcel(Parcel in) {
                return new StepMilestone(in);
            }

            @Override
            public StepMilestone[] newArray(int size) {
                return new StepMilestone[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(stepCnt);
            dest.writeString(tips);
            dest.writeByte((byte) (hasReward ? 1 : 0));
            dest.writeString(platform);
            dest.writeString(codeId);
            dest.writeString(recordId);
            dest.writeString(rewardType);
            dest.writeFloat(reward);
        }
    }

    /**
     * Floating ad entry. adSwitch is a String here, unlike the int adSwitch in PunchAwardBean's ad
     * types.
     */
    public static class BuoyAd {
        public String url;
        public String adId;
        public String adSwitch;
        public String img;
    }
}
