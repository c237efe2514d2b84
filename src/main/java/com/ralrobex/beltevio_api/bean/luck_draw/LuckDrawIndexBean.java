/*
 * Carries the lucky-draw index data: a list of draw items, timing values, flags held as strings,
 * notice entries and a set of ad scene ids. Only the nested Item implements Parcelable here. Its
 * parcel layout and its value equality both cover the same eight fields. Those fields match the
 * first eight of PatchBonusBean in name, type and parcel order.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LuckDrawIndexBean extends BaseBean {
    /**
     * Each Item can travel through a Parcel on its own, even though this outer bean does not
     * implement Parcelable.
     */
    public List<Item> item_list;
    public int activity_time;
    public int new_delay_time;
    public String is_new;
    public int sign_delay_time;
    public String is_sign;
    public List<Notice> notice_tips;
    public String bind_stats;

    // 福利bonus · 福利整合问题VideoAd场景id -----------start-----------
    public String sceneIdPatchBonusAllVideo;//福利bonus · 全部领取
    public String sceneIdPatchBonusAllPic;//福利bonus · 全部领取

    public String sceneIdPatchBonusFirstVideo;//福利bonus · 幸运抽奖第一次进入 或者钱包界面领取新手红包全部领取
    public String sceneIdPatchBonusFirstClose;//福利bonus · 幸运抽奖第一次进入 或者钱包界面领取新手红包关闭
    public String sceneIdPatchBonusFirstBeforePic;//福利bonus · 幸运抽奖第一次进入Dialog退出之前
    public String sceneIdPatchBonusFirstAfterPic;//福利bonus · 幸运抽奖第一次进入Dialog退出之后

    public String sceneIdPatchBonusOneVideo;//福利bonus · 单个领取
    public String sceneIdPatchBonusOnePic;//福利bonus · 单个领取

    public String sceneIdPatchBonusSignVideo;//福利bonus · 签到提现提现  （签到后和新手红包领取后不一样）
    public String sceneIdPatchBonusSignAfterPic;//福利bonus · 签到全图文 领取后广告
    public String sceneIdPatchBonusSignBeforePic;//福利bonus · 签到全图文 领取前广告
    public String sceneIdPatchBonusSignFull;//福利bonus · 签到图文广告
    public String sceneIdPatchBonusWithdrawBeforeVideo;//福利bonus · 红包退出之前

    // 福利bonus · 福利整合问题VideoAd场景id -----------end-----------

    public static class Item implements Parcelable {
        public String money;
        public String type;
        public String number;//红包个数
        public String patch_number;
        public String title;
        public String url;
        public int[] patch_list;
        public int item_id;

        /**
         * Item declares no other constructor, so callers outside its package and subclasses obtain
         * instances through CREATOR. Fields are read in the order writeToParcel writes them.
         */
        protected Item(Parcel in) {
            money = in.readString();
            type = in.readString();
            number = in.readString();
            patch_number = in.readString();
            title = in.readString();
            url = in.readString();
            patch_list = in.createIntArray();
            item_id = in.readInt();
        }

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
            // writeIntArray stores the length before the values, so createIntArray restores an
            // array of the same size, and a null array comes back as null.
            dest.writeIntArray(patch_list);
            dest.writeInt(item_id);
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        /**
         * Compares by value: item_id, the six strings via null-safe Objects.equals, and patch_list
         * by content with Arrays.equals. So two Items holding separate arrays {1, 2} are equal,
         * while {1, 2} and {2, 1} are not. The getClass() check keeps a subclass instance from
         * equalling a plain Item.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || Item.class != obj.getClass()) return false;
            Item item = (Item) obj;
            return item_id == item.item_id &&
                    Objects.equals(money, item.money) &&
                    Objects.equals(type, item.type) &&
                    Objects.equals(number, item.number) &&
                    Objects.equals(patch_number, item.patch_number) &&
                    Objects.equals(title, item.title) &&
                    Objects.equals(url, item.url) &&
                    Arrays.equals(patch_list, item.patch_list);
        }
    }

    /**
     * Plain holder with no parcel support, unlike Item.
     */
    public static class Notice{
        public String title;
        public String item_url;
        public String avatar;
    }
}
