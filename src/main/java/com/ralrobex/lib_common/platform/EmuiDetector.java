/*
 * Recognizes Huawei's EMUI from the ro.build.version.emui property, returning null when it is
 * missing or does not match, and supplies the package list and the brand "huawei" used by
 * BaseRomDetector.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmuiDetector extends BaseRomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.EMUI;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) throws Exception {
        ShareResult shareResult = null;
        String emuiVersion = prop.getProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(emuiVersion)) {
            // E.g. "EmotionUI_8.0.0" captures "8.0.0" and sets major version 8.
            Pattern pattern = Pattern.compile("EmotionUI_([\\d.]+)");
            Matcher matcher = pattern.matcher(emuiVersion);
            if (matcher.find()) {
                try {
                    String name = matcher.group(1);
                    // If parseInt fails after this line, the partial result, with the version name
                    // set and major 0, is still returned.
                    shareResult = new ShareResult(getRomType());
                    shareResult.setVersionName(name);
                    shareResult.setMajorVersion(Integer.parseInt(name.split("\\.")[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return shareResult;
    }

    @Override
    protected String[] getPackageNames() {
        return RomPackages.EMUI;
    }

    @Override
    protected String getBrandName() {
        return "huawei";
    }
}
