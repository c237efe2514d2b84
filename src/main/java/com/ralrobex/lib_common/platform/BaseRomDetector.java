/*
 * Shared logic for ROM detectors: subclasses supply a package list and a brand name, and the
 * methods here use them to check installed packages, match Build manufacturer text
 * case-insensitively, and judge whether a given package set covers enough of the list.
 */
package com.ralrobex.lib_common.platform;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Set;

/**
 * ROM 检测器的抽象基类
 */
public abstract class BaseRomDetector implements RomDetector {

    @Override
    public boolean isInstalled(Context context) {
        boolean installed = false;
        String[] packageNames = getPackageNames();
        PackageManager packageManager = context.getPackageManager();
        // Stops at the first package the PackageManager knows; a missing package throws and the
        // loop moves on, so an empty list gives false.
        for (String packageName : packageNames) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                installed = true;
                break;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return installed;
    }

    @Override
    public boolean matchesBrand(String manufacturer) {
        return manufacturer.equalsIgnoreCase(getBrandName());
    }

    @Override
    public boolean hasEnoughPackages(Set<String> packages) {
        String[] corePackages = getPackageNames();
        // Rounds half up: 5 packages need 3 matches and 4 need 2. An empty list needs 0 but never
        // enters the loop, so it returns false.
        int required = (corePackages.length + 1) / 2;
        int count = 0;
        for (String pkg : corePackages) {
            if (packages.contains(pkg)) {
                count++;
                if (count >= required) {
                    return true;
                }
            }
        }
        return false;
    }

    protected abstract String[] getPackageNames();
    protected abstract String getBrandName();
}
