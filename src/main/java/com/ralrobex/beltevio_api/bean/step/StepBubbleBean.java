/*
 * Describes a step bubble's reward and whether it can be redoubled, along with the ad platform,
 * code id and record id for that redouble. It is parcelled as the boolean first, then the int,
 * then three strings.
 */
package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class StepBubbleBean extends BaseBean implements Parcelable {
    public boolean redouble;
    public int reward;
    public String redoubleAdPlatform;
    public String redoubleAdCodeId;
    public String recordId;

    public StepBubbleBean() {
    }

    protected StepBubbleBean(Parcel in) {
        // redouble travels as a byte: writeToParcel stores true as 1 and false as 0, and on
        // reading, any nonzero byte becomes true.
        redouble = in.readByte() != 0;
        reward = in.readInt();
        redoubleAdPlatform = in.readString();
        redoubleAdCodeId = in.readString();
        recordId = in.readString();
    }

    public static final Creator<StepBubbleBean> CREATOR = new Creator<StepBubbleBean>() {
        @Override
        public StepBubbleBean createFromParcel(Parcel in) {
            return new StepBubbleBean(in);
        }

        @Override
        public StepBubbleBean[] newArray(int size) {
            return new StepBubbleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first value written, because the constructor reads this byte before
        // reward.
        dest.writeByte((byte) (redouble ? 1 : 0));
        dest.writeInt(reward);
        dest.writeString(redoubleAdPlatform);
        dest.writeString(redoubleAdCodeId);
        dest.writeString(recordId);
    }
}
