/*
 * Bundles the newcomer red-packet ad scene ids and the auto-open delay and moves them through a
 * Parcel. The public constructor takes values in the same order they are written and read: four
 * strings, then delay_time. Unlike the award beans, it does not extend BaseBean.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import android.os.Parcel;
import android.os.Parcelable;

public class NewcomerDataBean implements Parcelable {
    /*新手红包首页弹窗与完成任务广场id*/
    public String newcomerVideoSceneId;
    public String newcomerCloseFullSceneId;
    /*新手红包流量入口广告id*/
    public String newcomerFlowSceneId;
    /*新手红包完成任务流量广告id*/
    public String newcomerCompleteFlowSceneId;
    /*新手红卡自动唤起延迟时间*/
    public int delay_time;

    /**
     * delay_time is stored as given with no range check, so zero or negative values pass through
     * unchanged.
     */
    public NewcomerDataBean(String newcomerVideoSceneId, String newcomerCloseFullSceneId, String newcomerFlowSceneId, String newcomerCompleteFlowSceneId, int delay_time) {
        this.newcomerVideoSceneId = newcomerVideoSceneId;
        this.newcomerCloseFullSceneId = newcomerCloseFullSceneId;
        this.newcomerFlowSceneId = newcomerFlowSceneId;
        this.newcomerCompleteFlowSceneId = newcomerCompleteFlowSceneId;
        this.delay_time = delay_time;
    }

    /**
     * Must read in writeToParcel's order, because Parcel values carry no field names. A new field
     * has to be added at the same position in both methods.
     */
    protected NewcomerDataBean(Parcel in) {
        newcomerVideoSceneId = in.readString();
        newcomerCloseFullSceneId = in.readString();
        newcomerFlowSceneId = in.readString();
        newcomerCompleteFlowSceneId = in.readString();
        delay_time = in.readInt();
    }

    public static final Creator<NewcomerDataBean> CREATOR = new Creator<NewcomerDataBean>() {
        @Override
        public NewcomerDataBean createFromParcel(Parcel in) {
            return new NewcomerDataBean(in);
        }

        @Override
        public NewcomerDataBean[] newArray(int size) {
            return new NewcomerDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newcomerVideoSceneId);
        dest.writeString(newcomerCloseFullSceneId);
        dest.writeString(newcomerFlowSceneId);
        dest.writeString(newcomerCompleteFlowSceneId);
        dest.writeInt(delay_time);
    }
}
