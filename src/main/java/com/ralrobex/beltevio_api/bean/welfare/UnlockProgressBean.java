/*
 * Reports unlock progress as two card counts plus money and title strings, and passes them through
 * a Parcel in a fixed order.
 */
package com.ralrobex.beltevio_api.bean.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * @desc : 解锁级数进度
 */

public class UnlockProgressBean extends BaseBean implements Parcelable {

    public int scrapCard;
    public int targetCard;
    public String money;
    public String title;

    /**
     * Reads title before money, which matches writeToParcel and not the order the fields are
     * declared in. Only the parcel order has to match, so reordering just one of the two methods
     * would swap these strings.
     */
    protected UnlockProgressBean(Parcel in) {
        scrapCard = in.readInt();
        targetCard = in.readInt();
        title = in.readString();
        money = in.readString();
    }

    public static final Creator<UnlockProgressBean> CREATOR = new Creator<UnlockProgressBean>() {
        @Override
        public UnlockProgressBean createFromParcel(Parcel in) {
            return new UnlockProgressBean(in);
        }

        @Override
        public UnlockProgressBean[] newArray(int size) {
            return new UnlockProgressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two card counts come first as ints, then title and money, mirroring the constructor.
        dest.writeInt(scrapCard);
        dest.writeInt(targetCard);
        dest.writeString(title);
        dest.writeString(money);
    }
}
