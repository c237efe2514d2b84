package com.ralrobex.lib_common.platform;

import android.app.Application;
import android.provider.Settings;

import com.ralrobex.lib_common.util.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndRomTest {

    private static ShareParams props(String key, String value) {
        ShareParams params = new ShareParams();
        Properties p = new Properties();
        p.setProperty(key, value);
        params.setProperties(p);
        return params;
    }

    @Test
    public void channelAndDeviceInfoComeFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("local", ChannelManager.getChannel());
        assertTrue(ChannelManager.getScreenWidth(app) > 0);
        assertNotNull(ChannelManager.getTimeZoneId());
        assertTrue(ChannelManager.getPseudoDeviceId().matches("35\\d{13}"));
        SpHelper.remove(app, "sp_authorized_privacy");
        assertEquals("", ChannelManager.getAndroidId(app));
        assertTrue(!ChannelManager.isAdbEnabled(app));
        SpHelper.put(app, "sp_authorized_privacy", "1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertNotNull(ChannelManager.getAndroidId(app));
        assertNotNull(ChannelManager.getUuid());
    }

    @Test
    public void detectorsParseTheirVersions() throws Exception {
        ShareResult emui = new EmuiDetector().readRomInfo(props("ro.build.version.emui", "EmotionUI_9.1.0"));
        assertEquals("9.1.0", emui.getVersionName());
        assertEquals(9, emui.getMajorVersion());
        assertEquals(5, new ColorOsDetector().readRomInfo(props("ro.rom.different.version", "ColorOS5.2")).getMajorVersion());
        assertEquals("6.7.1", new FlymeDetector().readRomInfo(props("ro.build.display.id", "Flyme 6.7.1A")).getVersionName());
        assertNull(new EmuiDetector().readRomInfo(props("x", "y")));
        assertEquals(SharePlatform.Flyme, new FlymeDetector().readRomInfo(props("x", "y")).getRomType());
    }

    @Test
    public void unknownDeviceIsOtherAndFallsToFlyme() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SharePlatform.Other, RomManager.getRomType(app));
        assertEquals(SharePlatform.Flyme, RomManager.getRomInfo(app).getRomType());
    }
}
