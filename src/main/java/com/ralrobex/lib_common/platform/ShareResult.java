/*
 * Holds a detected ROM type with its version name and major version, filled by the detectors and
 * RomManager and read by ChannelManager.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

/**
 * ROM 类型及版本信息
 */
public class ShareResult {

    private SharePlatform romType;
    /**
     * Stays 0 unless a detector parses a number.
     */
    private int majorVersion;
    private String versionName;

    public ShareResult(SharePlatform romType, int majorVersion, String versionName) {
        this.romType = romType;
        this.majorVersion = majorVersion;
        this.versionName = versionName;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public ShareResult(SharePlatform romType) {
        this.romType = romType;
    }

    public SharePlatform getRomType() {
        return romType;
    }

    public void setRomType(SharePlatform romType) {
        this.romType = romType;
    }

    public String getVersionName() {
        // Null or empty becomes "", so callers such as ChannelManager never get null here.
        return TextUtils.isEmpty(this.versionName) ? "" : this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
