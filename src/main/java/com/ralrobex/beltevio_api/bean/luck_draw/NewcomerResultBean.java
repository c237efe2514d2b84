/*
 * Holds the list of patch bonuses returned for the newcomer flow plus a flow scene id, and parcels
 * the list using PatchBonusBean's own CREATOR.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class NewcomerResultBean extends BaseBean implements Parcelable {
    public List<PatchBonusBean> patch_list;
    public String flowSceneId;

    protected NewcomerResultBean(Parcel in) {
        // Pairs with writeTypedList, which stores elements without class names. Every element is
        // therefore rebuilt as a plain PatchBonusBean, and a list written as null comes back as
        // null.
        patch_list = in.createTypedArrayList(PatchBonusBean.CREATOR);
        flowSceneId = in.readString();
    }

    public static final Creator<NewcomerResultBean> CREATOR = new Creator<NewcomerResultBean>() {
        @Override
        public NewcomerResultBean createFromParcel(Parcel in) {
            return new NewcomerResultBean(in);
        }

        @Override
        public NewcomerResultBean[] newArray(int size) {
            return new NewcomerResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(patch_list);
        dest.writeString(flowSceneId);
    }
}
