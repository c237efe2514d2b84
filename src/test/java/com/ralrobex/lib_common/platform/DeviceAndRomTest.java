package com.ralrobex.lib_common.platform;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.provider.Settings;

import com.ralrobex.beltevio_api.net.ApiHelper;

import com.ralrobex.lib_common.util.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Properties;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void androidIdLimitUsageBatchesAndRequestParams() {
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.put(app, "sp_authorized_privacy", "1");
        ReflectionHelpers.setStaticField(ChannelManager.class, "androidId", null);
        ReflectionHelpers.setStaticField(ChannelManager.class, "androidIdReadCount", 0);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        for (int i = 0; i < 5; i++) {
            ChannelManager.getAndroidId(app);
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("", ChannelManager.getAndroidId(app));

        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        for (int i = 0; i < 23; i++) {
            usm.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName("p" + i).setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                    .setTotalTimeInForeground(1000L).build());
        }
        java.util.List<org.json.JSONArray> batches = ChannelManager.getUsageStatsBatches(app);
        assertEquals(3, batches.size());
        assertEquals(10, batches.get(0).length());
        assertEquals(3, batches.get(2).length());

        HttpUrl.Builder builder = HttpUrl.get("http://127.0.0.1/").newBuilder();
        ApiHelper.addCommonParam(builder);
        HttpUrl url = builder.build();
        assertEquals("local", url.queryParameter("channel"));
        assertTrue(url.queryParameter("resolution").matches("\\d+x\\d+"));
        assertNotNull(url.queryParameter("net_type"));
        assertEquals(java.util.TimeZone.getDefault().getID(), url.queryParameter("time_zone"));
        assertEquals("Other", url.queryParameter("rom"));
    }
}
