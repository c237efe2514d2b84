/*
 * Holds the sign-in ad scene ids and auto-open delay and passes them through a Parcel, mirroring
 * NewcomerDataBean field for field. Constructor arguments, parcel writes and parcel reads share
 * one order: four scene id strings, then delay_time.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

public class SignDataBean implements Parcelable {
    /*签到首页弹窗与完成任务广场id*/
    public String signVideoSceneId;
    public String signCloseFullSceneId;
    /*签到流量入口广告id*/
    public String signFlowSceneId;
    /*签到完成任务流量广告id*/
    public String signCompleteFlowSceneId;
    /*签到自动唤起延迟时间*/
    public int delay_time;

    /**
     * Values are stored as given; delay_time gets no range check, so zero or negative values pass
     * through unchanged.
     */
    public SignDataBean(String signVideoSceneId, String signCloseFullSceneId, String signFlowSceneId,
                        String signCompleteFlowSceneId, int delay_time) {
        this.signVideoSceneId = signVideoSceneId;
        this.signCloseFullSceneId = signCloseFullSceneId;
        this.signFlowSceneId = signFlowSceneId;
        this.signCompleteFlowSceneId = signCompleteFlowSceneId;
        this.delay_time = delay_time;
    }

    /**
     * Any change to this read order must match writeToParcel, since Parcel values carry no field
     * names and a swap would silently mix up scene ids.
     */
    protected SignDataBean(Parcel in) {
        signVideoSceneId = in.readString();
        signCloseFullSceneId = in.readString();
        signFlowSceneId = in.readString();
        signCompleteFlowSceneId = in.readString();
        delay_time = in.readInt();
    }

    public static final Creator<SignDataBean> CREATOR = new Creator<SignDataBean>() {
        @Override
        public SignDataBean createFromParcel(Parcel in) {
            return new SignDataBean(in);
        }

        @Override
        public SignDataBean[] newArray(int size) {
            return new SignDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signVideoSceneId);
        dest.writeString(signCloseFullSceneId);
        dest.writeString(signFlowSceneId);
        dest.writeString(signCompleteFlowSceneId);
        dest.writeInt(delay_time);
    }
}
