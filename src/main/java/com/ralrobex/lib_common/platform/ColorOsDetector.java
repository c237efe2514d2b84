/*
 * Recognizes OPPO's ColorOS: readRomInfo takes the version from ro.rom.different.version through
 * ShareParams, and the package list and the brand "oppo" drive the BaseRomDetector checks.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorOsDetector extends BaseRomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.ColorOS;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) throws Exception {
        ShareResult shareResult = null;
        String colorOsVersion = prop.getProperty("ro.rom.different.version");
        if (!TextUtils.isEmpty(colorOsVersion)) {
            // Case-sensitive with no separator allowed: "ColorOS3.0" captures "3.0" with major 3,
            // while "ColorOS 3.0" does not match and yields null.
            Pattern pattern = Pattern.compile("ColorOS([\\d.]+)");
            Matcher matcher = pattern.matcher(colorOsVersion);
            if (matcher.find()) {
                try {
                    String name = matcher.group(1);
                    // Created before parsing, so a parse failure still returns a result with major
                    // version 0.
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
        return RomPackages.COLOR_OS;
    }

    @Override
    protected String getBrandName() {
        return "oppo";
    }
}
