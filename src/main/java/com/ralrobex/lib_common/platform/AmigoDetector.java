/*
 * Recognizes the Amigo ROM. readRomInfo pulls a version from the ro.build.display.id property
 * through the given ShareParams, while the package list and brand name feed the shared checks in
 * BaseRomDetector.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Amigo 手机的判断
 */
public class AmigoDetector extends BaseRomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.AmigoOS;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) throws Exception {
        ShareResult shareResult = null;
        String amigoVersion = prop.getProperty("ro.build.display.id");
        if (!TextUtils.isEmpty(amigoVersion)) {
            // Case-sensitive, so only a lowercase "amigo" prefix matches; e.g. "amigo3.5.1"
            // captures "3.5.1", giving major version 3.
            Pattern pattern = Pattern.compile("amigo([\\d.]+)[a-zA-Z]*");
            Matcher matcher = pattern.matcher(amigoVersion);
            if (matcher.find()) {
                try {
                    String name = matcher.group(1);
                    // The result exists before parsing, so a failed parseInt still returns it with
                    // the version name set and the major version left at 0.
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
        return RomPackages.AMIGO_OS;
    }

    @Override
    protected String getBrandName() {
        return "amigo";
    }
}
