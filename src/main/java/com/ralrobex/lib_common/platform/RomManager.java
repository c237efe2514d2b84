/*
 * Works out the device's ROM type and version once and caches both in static fields. getRomType
 * picks a type by matching Build.MANUFACTURER against each detector's brand. getRomInfo then asks
 * the detectors in turn to parse a version, putting the detector for that type first. Below
 * Android O the properties come from build.prop in the system root directory, and otherwise
 * ShareParams reads system properties; if no detector yields a result, a ShareResult holding only
 * the type is returned.
 */
package com.ralrobex.lib_common.platform;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.ralrobex.lib_common.LocaleSwitch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 检测当前设备的 ROM 类型及版本。
 * <p>
 * 支持的 ROM 类型：
 * <ul>
 *   <li>EMUI - 华为</li>
 *   <li>ColorOS - OPPO</li>
 *   <li>FuntouchOS - vivo</li>
 *   <li>Flyme - 魅族</li>
 *   <li>EUI - 乐视</li>
 *   <li>AmigoOS - 金立</li>
 * </ul>
 */
public class RomManager {

    /**
     * Both detect methods return non-null values, so after the first call the stored value is
     * reused.
     */
    private static ShareResult cachedRomInfo;
    private static SharePlatform cachedRomType;

    private RomManager() {
    }

    /**
     * 获取当前设备的 ROM 信息
     *
     * @param context Context 实例
     * @return ShareResult 包含 ROM 类型和版本号
     */
    public static ShareResult getRomInfo(Context context) {
        if (cachedRomInfo == null) {
            cachedRomInfo = detectRomInfo(context);
        }
        return cachedRomInfo;
    }

    /**
     * Builds fresh detector instances on each call; detectRomInfo reorders its own copy, so this
     * order is only the default search order.
     */
    private static RomDetector[] createDetectors() {
        return new RomDetector[]{
                new PrimaryRomDetector(),
                new EmuiDetector(),
                new ColorOsDetector(),
                new FuntouchDetector(),
                new FlymeDetector(),
                new EuiDetector(),
                new AmigoDetector()
        };
    }

    /**
     * 获取 ROM 类型
     *
     * @param context Context 实例
     * @return SharePlatform 枚举值
     */
    public static SharePlatform getRomType(Context context) {
        if (cachedRomType == null) {
            cachedRomType = detectRomTypeByManufacturer(context);
        }
        return cachedRomType;
    }

    private static ShareResult detectRomInfo(Context context) {
        SharePlatform romType = getRomType(context);
        RomDetector[] detectors = createDetectors();

        ShareParams shareParams = new ShareParams();

        // If the file cannot be read, the properties stay unset and ShareParams falls back to
        // system properties.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fis = null;
            try {
                Properties properties = new Properties();
                fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fis);
                shareParams.setProperties(properties);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 优先检测当前设备 ROM 类型对应的 Detector
        for (int i = 0; i < detectors.length; i++) {
            // Swaps the matching detector into slot 0, e.g. a type found at index 4 trades places
            // with the detector at index 0, so the likely ROM is parsed first.
            RomDetector detector = detectors[i];
            if (romType == detector.getRomType()) {
                if (i != 0) {
                    RomDetector temp = detectors[0];
                    detectors[0] = detector;
                    detectors[i] = temp;
                }
                break;
            }
        }

        // The first non-null result wins; an exception from any detector ends the whole search and
        // falls back to a type-only result.
        try {
            for (RomDetector detector : detectors) {
                ShareResult info = detector.readRomInfo(shareParams);
                if (info != null) {
                    return info;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In this fallback the version name reads as "" and the major version as 0.
        return new ShareResult(romType);
    }

    /**
     * 通过 Build.MANUFACTURER 判断 ROM 类型
     */
    private static SharePlatform detectRomTypeByManufacturer(Context context) {
        RomDetector[] detectors = createDetectors();
        String manufacturer = Build.MANUFACTURER;

        for (RomDetector detector : detectors) {
            if (detector.matchesBrand(manufacturer)) {
                // With LocaleSwitch enabled, a brand match alone decides; otherwise the detector's
                // packages must also be installed, and a brand match without them moves on to the
                // next detector.
                if (LocaleSwitch.isEnabled()) return detector.getRomType();
                if (detector.isInstalled(context)) return detector.getRomType();
            }
        }
        if (LocaleSwitch.isEnabled()) return SharePlatform.Other;
        return SharePlatform.Other;
    }
}
