package com.ralrobex.lib_common.platform;

import android.content.Context;

import java.util.Set;

/**
 * Stands for a ROM of no known family (Other): it matches no brand and reads no version.
 */
class PrimaryRomDetector implements RomDetector {

    @Override
    public SharePlatform getRomType() {
        return SharePlatform.Other;
    }

    @Override
    public ShareResult readRomInfo(ShareParams prop) {
        return null;
    }

    @Override
    public boolean isInstalled(Context context) {
        return false;
    }

    @Override
    public boolean matchesBrand(String manufacturer) {
        return false;
    }

    @Override
    public boolean hasEnoughPackages(Set<String> packages) {
        return false;
    }
}
