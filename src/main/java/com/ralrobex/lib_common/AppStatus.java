/*
 * Tracks one process-wide run state in the single AppStatus object, which starts at STATUS_STOPPED
 * until setStatus changes it. isStopped logs the value and is true only for -1, so any other
 * number counts as running. openSplash restarts the UI at the splash route in a cleared new task.
 */
package com.ralrobex.lib_common;

import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.util.LogUtils;

/**
 * APP状态管理类
 */
public class AppStatus {

    private AppStatus() {

    }

    public static final int STATUS_STOPPED = -1;
    public static final int STATUS_RUNNING = 1;

    private static final AppStatus instance = new AppStatus();

    public static AppStatus getInstance() {
        return instance;
    }

    private int status = STATUS_STOPPED;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 是否停止
     */
    public boolean isStopped() {
        LogUtils.print(" ----- check App status " + AppStatus.getInstance().getStatus());
       return AppStatus.getInstance().getStatus() == AppStatus.STATUS_STOPPED;
    }

    /**
     * 打开闪屏页
     */
    public void openSplash() {
        Router.openSplashNewTask("");
    }

    public int getStatus() {
        return status;
    }


}
