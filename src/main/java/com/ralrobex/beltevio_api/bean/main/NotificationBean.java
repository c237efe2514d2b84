/*
 * Describes a notification with a title, body text and a list of guide entries, each holding an
 * id, image, url, title and type, and carries it as a Parcelable. The list is written with
 * writeList and read back with readList into a fresh ArrayList using GuideInfo's class loader.
 * Instances are made either with the public no-arg constructor or through the builder class. Its
 * aNotificationBean() starts a chain of with… setters that ends in build().
 */
package com.ralrobex.beltevio_api.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NotificationBean implements Parcelable {

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 跳转指导
     */
    public List<GuideInfo> infoList;


    public NotificationBean() {
    }

    /**
     * infoList is assigned a new ArrayList before readList fills it, so after unparcelling it is
     * never null. The GuideInfo class loader lets readList resolve each element's class.
     */
    protected NotificationBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        infoList = new ArrayList<>();
        in.readList(infoList, GuideInfo.class.getClassLoader());
    }

    public static final Creator<NotificationBean> CREATOR = new Creator<NotificationBean>() {
        @Override
        public NotificationBean createFromParcel(Parcel in) {
            return new NotificationBean(in);
        }

        @Override
        public NotificationBean[] newArray(int size) {
            return new NotificationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        // writeList records each element as a generic value tagged with its type. This matches the
        // readList call in the constructor; switching one side to the typed-list methods without
        // the other would break reading.
        dest.writeList(infoList);
    }

    /**
     * Guide entry with five Strings, parcelled in declaration order; its only constructor takes a
     * Parcel.
     */
    public static final class GuideInfo implements Parcelable {
        public String id;
        public String img;
        public String url;
        public String title;
        public String type;

        protected GuideInfo(Parcel in) {
            id = in.readString();
            img = in.readString();
            url = in.readString();
            title = in.readString();
            type = in.readString();
        }

        public static final Creator<GuideInfo> CREATOR = new Creator<GuideInfo>() {
            @Override
            public GuideInfo createFromParcel(Parcel in) {
                return new GuideInfo(in);
            }

            @Override
            public GuideInfo[] newArray(int size) {
                return new GuideInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Builds a readable dump of all five fields, each in single quotes; a null field prints as
         * 'null'.
         */
        @Override
        public String toString() {
            return "GuideInfo{" +
                    "id='" + id + '\'' +
                    ", img='" + img + '\'' +
                    ", url='" + url + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(img);
            dest.writeString(url);
            dest.writeString(title);
            dest.writeString(type);
        }
    }

    /**
     * Fluent builder; the private constructor forces creation through aNotificationBean().
     */
    public static final class builder {
        public String title;
        public String content;
        public List<GuideInfo> infoList;

        private builder() {
        }

        public static builder aNotificationBean() {
            return new builder();
        }

        /**
         * Copies the three fields into a new NotificationBean. infoList is the same list
         * reference, not a copy, so later changes to that list show in the built bean. Fields that
         * were never set stay null.
         */
        public NotificationBean build() {
            NotificationBean bean = new NotificationBean();
            bean.infoList = this.infoList;
            bean.content = this.content;
            bean.title = this.title;
            return bean;
        }

        /**
         * Each with… method sets one field and returns this for chaining; calling one twice keeps
         * the last value.
         */
        public builder withContent(String content) {
            this.content = content;
            return this;
        }

        public builder withInfoList(List<GuideInfo> infoList) {
            this.infoList = infoList;
            return this;
        }

        public builder withTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
