/*
 * Recognizes LeTV's EUI from ro.letv.release.version, with the package list and the brand "letv"
 * feeding the BaseRomDetector checks.
 */
package com.ralrobex.lib_common.platform;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 乐视手机厂商判断
 */
public class EuiDetector extends BaseRomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.EUI;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) throws Exception {
        ShareResult shareResult = null;
        String euiVersion = prop.getProperty("ro.letv.release.version");
        if (!TextUtils.isEmpty(euiVersion)) {
            // Takes the first run of digits and dots anywhere in the value; e.g. "5.8.001S"
            // captures "5.8.001", major 5. The trailing non-digit part does not change the
            // capture.
            Pattern pattern = Pattern.compile("([\\d.]+)[^\\d]*");
            Matcher matcher = pattern.matcher(euiVersion);
            if (matcher.find()) {
                try {
                    String name = matcher.group(1);
                    shareResult = new ShareResult(getRomType());
                    shareResult.setVersionName(name);
                    // A run starting with a dot, such as ".5", splits to an empty first part;
                    // parseInt then throws, and the caught case keeps major version 0.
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
        return RomPackages.EUI;
    }

    @Override
    protected String getBrandName() {
        return "letv";
    }
}
