/*
 * Carries a reward result (coin, cash and redouble amounts, a reward string and up to three ad
 * descriptors) and lets it cross component or process boundaries as a Parcel. A Parcel has no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * sequence. CREATOR is the entry point Android uses to rebuild an instance. The nested VideoAd and
 * BannerAd repeat the same three-field layout, each with its own CREATOR.
 */
package com.ralrobex.beltevio_api.bean.punch_in;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;

public class PunchAwardBean extends BaseBean implements Parcelable {
    public AdInfo alertAdInfo;
    public VideoAd videoAd;
    public String reward;
    public int coinNum;
    public int redoubleNum;
    public double cashNum;
    public BannerAd bannerAd;

    /**
     * Leaves every field at its default (null, 0 or 0.0) so the fields can be filled in directly.
     */
    public PunchAwardBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: videoAd, reward, redoubleNum, coinNum,
     * cashNum, bannerAd, alertAdInfo. This differs from the declaration order, so a new field must
     * be inserted at the same position in both methods.
     */
    protected PunchAwardBean(Parcel in) {
        // Each nested object is resolved through its own class loader, and a null written by
        // writeParcelable reads back as null.
        videoAd = in.readParcelable(VideoAd.class.getClassLoader());
        reward = in.readString();
        // redoubleNum is read before coinNum, and both are ints, so swapping these two lines would
        // silently exchange the values rather than fail.
        redoubleNum = in.readInt();
        coinNum = in.readInt();
        cashNum = in.readDouble();
        bannerAd = in.readParcelable(BannerAd.class.getClassLoader());
        alertAdInfo = in.readParcelable(AdInfo.class.getClassLoader());
    }

    public static final Creator<PunchAwardBean> CREATOR = new Creator<PunchAwardBean>() {
        @Override
        public PunchAwardBean createFromParcel(Parcel in) {
            return new PunchAwardBean(in);
        }

        @Override
        public PunchAwardBean[] newArray(int size) {
            return new PunchAwardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, which lets readParcelable find the matching
        // CREATOR on the way back.
        dest.writeParcelable(videoAd, flags);
        dest.writeString(reward);
        dest.writeInt(redoubleNum);
        dest.writeInt(coinNum);
        dest.writeDouble(cashNum);
        dest.writeParcelable(bannerAd, flags);
        // alertAdInfo is declared first but written last, matching the final read in the
        // constructor.
        dest.writeParcelable(alertAdInfo, flags);
    }

    /**
     * Ad descriptor parcelled as two strings, adType and codeId, followed by the int adSwitch.
     */
    public static class VideoAd implements Parcelable {
        public String adType;
        public String codeId;
        public int adSwitch;

        public VideoAd() {
        }

        protected VideoAd(Parcel in) {
            adType = in.readString();
            codeId = in.readString();
            adSwitch = in.readInt();
        }

        public static final Creator<VideoAd> CREATOR = new Creator<VideoAd>() {
            @Override
            public VideoAd createFromParcel(Parcel in) {
                return new VideoAd(in);
            }

            @Override
            public VideoAd[] newArray(int size) {
                return new VideoAd[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adType);
            dest.writeString(codeId);
            dest.writeInt(adSwitch);
        }
    }

    /**
     * Same layout as VideoAd but a separate type, so readParcelable resolves it through
     * BannerAd.CREATOR.
     */
    public static class BannerAd implements Parcelable {
        public String adType;
        public String codeId;
        public int adSwitch;

        public BannerAd() {
        }

        protected BannerAd(Parcel in) {
            adType = in.readString();
            codeId = in.readString();
            adSwitch = in.readInt();
        }

        public static final Creator<BannerAd> CREATOR = new Creator<BannerAd>() {
            @Override
            public BannerAd createFromParcel(Parcel in) {
                return new BannerAd(in);
            }

            @Override
            public BannerAd[] newArray(int size) {
                return new BannerAd[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adType);
            dest.writeString(codeId);
            dest.writeInt(adSwitch);
        }
    }
}
