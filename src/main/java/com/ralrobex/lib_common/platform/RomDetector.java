package com.ralrobex.lib_common.platform;

import android.content.Context;

import java.util.Set;

/**
 * One ROM family: its type, how to read its version, and how to recognise it on a device.
 */
public interface RomDetector {
    SharePlatform getRomType();

    ShareResult readRomInfo(ShareParams prop) throws Exception;

    boolean isInstalled(Context context);

    boolean matchesBrand(String manufacturer);

    boolean hasEnoughPackages(Set<String> packages);
}
