/*
 * Recognizes Meizu's Flyme from ro.build.display.id; the package list and the brand "meizu" feed
 * the BaseRomDetector checks.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlymeDetector extends BaseRomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.Flyme;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) throws Exception {
        // Created up front, so this method never returns null; when the property is missing or
        // unmatched, the result has an empty version name and major 0, and RomManager's loop stops
        // here.
        ShareResult shareResult = new ShareResult(getRomType());
        String flymeVersion = prop.getProperty("ro.build.display.id");
        if (!TextUtils.isEmpty(flymeVersion)) {
            Pattern pattern = Pattern.compile("Flyme[^\\d]*([\\d.]+)[^\\d]*");
            Matcher matcher = pattern.matcher(flymeVersion);
            if (matcher.find()) {
                try {
                    String name = matcher.group(1);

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
        return RomPackages.FLYME;
    }

    @Override
    protected String getBrandName() {
        return "meizu";
    }
}
