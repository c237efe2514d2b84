/*
 * Describes one bonus patch entry with its amounts, title, link, patch numbers, message and close
 * scene id, and flattens it into a Parcel for NewcomerResultBean's typed list. The first eight
 * fields use the same layout as LuckDrawIndexBean.Item. bonus_msg and sceneIdPatchBonusAfterClose
 * are appended after item_id.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

public class PatchBonusBean extends BaseBean implements Parcelable {
    public String money;
    public String type;
    public String number;//红包个数
    public String patch_number;
    public String title;
    public String url;
    public int[] patch_list;
    public int item_id;
    public String bonus_msg;
    public String sceneIdPatchBonusAfterClose;

    /**
     * Reads in the exact write order. The two trailing strings must stay after item_id, or every
     * value after the change would shift.
     */
    protected PatchBonusBean(Parcel in) {
        money = in.readString();
        type = in.readString();
        number = in.readString();
        patch_number = in.readString();
        title = in.readString();
        url = in.readString();
        patch_list = in.createIntArray();
        item_id = in.readInt();
        bonus_msg = in.readString();
        sceneIdPatchBonusAfterClose = in.readString();
    }

    public static final Creator<PatchBonusBean> CREATOR = new Creator<PatchBonusBean>() {
        @Override
        public PatchBonusBean createFromParcel(Parcel in) {
            return new PatchBonusBean(in);
        }

        @Override
        public PatchBonusBean[] newArray(int size) {
            return new PatchBonusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(money);
        dest.writeString(type);
        dest.writeString(number);
        dest.writeString(patch_number);
        dest.writeString(title);
        dest.writeString(url);
        // The array length is written first, so a null array is read back as null by
        // createIntArray.
        dest.writeIntArray(patch_list);
        dest.writeInt(item_id);
        dest.writeString(bonus_msg);
        dest.writeString(sceneIdPatchBonusAfterClose);
    }
}
