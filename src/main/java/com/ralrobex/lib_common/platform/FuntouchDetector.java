/*
 * Recognizes vivo's Funtouch OS from ro.vivo.os.version, with the brand "vivo" and its package
 * list used by BaseRomDetector.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

public class FuntouchDetector extends BaseRomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.FuntouchOS;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) throws Exception {
        ShareResult shareResult = null;
        String vivoVersion = prop.getProperty("ro.vivo.os.version");
        // The whole value must be digits and dots, so "3.0" gives major 3 while "3.0beta" gives
        // null. A lone "." passes, splits to an empty array, and the caught exception leaves major
        // 0.
        if (!TextUtils.isEmpty(vivoVersion) && vivoVersion.matches("[\\d.]+")) {
            try {
                shareResult = new ShareResult(getRomType());
                shareResult.setVersionName(vivoVersion);
                shareResult.setMajorVersion(Integer.parseInt(vivoVersion.split("\\.")[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shareResult;
    }

    @Override
    protected String[] getPackageNames() {
        return RomPackages.FUNTOUCH_OS;
    }

    @Override
    protected String getBrandName() {
        return "vivo";
    }
}
