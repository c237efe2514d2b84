/*
 * Describes a weather red-envelope reward and its next envelope. Only the nested envelope can be
 * parcelled: it writes the show time, the reward flag and five strings, and its Parcel constructor
 * reads them back in the same order.
 */
package com.ralrobex.beltevio_api.bean.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * @desc : 天气红包奖励
 */

public class RedEnvelopesRewardBean extends BaseBean {

    /**
     * Only this field's type can be written to a Parcel; the outer bean has no Parcel support of
     * its own.
     */
    public RedEnvelope next;

    public static class RedEnvelope implements Parcelable {
        public long showTime;
        public boolean hasReward;
        public String rewardType;
        public String reward;
        public String recordId;
        public String platform;
        public String codeId;

        public RedEnvelope() {
        }

        protected RedEnvelope(Parcel in) {
            showTime = in.readLong();
            // The flag is stored as a byte, written as 1 for true and 0 for false, and any nonzero
            // byte reads back as true.
            hasReward = in.readByte() != 0;
            rewardType = in.readString();
            reward = in.readString();
            recordId = in.readString();
            platform = in.readString();
            codeId = in.readString();
        }

        public static final Creator<RedEnvelope> CREATOR = new Creator<RedEnvelope>() {
            @Override
            public RedEnvelope createFromParcel(Parcel in) {
                return new RedEnvelope(in);
            }

            @Override
            public RedEnvelope[] newArray(int size) {
                return new RedEnvelope[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (time, flag, rewardType, reward, recordId, platform, codeId)
            // must match the constructor above field for field.
            dest.writeLong(showTime);
            dest.writeByte((byte) (hasReward ? 1 : 0));
            dest.writeString(rewardType);
            dest.writeString(reward);
            dest.writeString(recordId);
            dest.writeString(platform);
            dest.writeString(codeId);
        }
    }
}
