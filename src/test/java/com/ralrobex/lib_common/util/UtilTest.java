package com.ralrobex.lib_common.util;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHolder.init(app);
    }

    @Test
    public void spHelperKeepsTypes() {
        assertEquals("", SpHelper.get(app, "k", ""));
        SpHelper.put(app, "k", "1");
        assertEquals("1", SpHelper.get(app, "k", ""));
        SpHelper.remove(app, "k");
        assertEquals("0", SpHelper.get(app, "k", "0"));
        assertEquals(5L, (long) SpHelper.get(app, "t", 5L));
        SpHelper.put(app, "n", 3);
        assertEquals(3, (int) SpHelper.get(app, "n", 1));
    }

    @Test
    public void formattersAndCache() throws Exception {
        assertEquals("8.00", TextFormatter.formatDecimalTwo(8f));
        assertEquals("5", TextFormatter.formatIntegerSafe(5.0));
        assertEquals("0.5", TextFormatter.formatIntegerSafe("0.50"));
        assertEquals("1.50万", NumberFormatUtils.formatLargeNumber(app, 15000));
        assertEquals("12", NumberFormatUtils.formatCount(app, 12));
        File f = new File(app.getCacheDir(), "a.bin");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        assertEquals("2.00 KB", FileCacheUtils.getCacheSize(app.getCacheDir()));
        FileCacheUtils.clearAllCache(app);
        assertEquals("0 KB", FileCacheUtils.getFormattedFolderSize(app.getCacheDir()));
    }

    @Test
    public void clicksAndThreads() {
        View v = new View(app);
        assertFalse(DoubleClickChecker.isViewDoubleClick(v));
        assertTrue(DoubleClickChecker.isViewDoubleClick(v));
        for (int i = 0; i < 4; i++) {
            assertFalse(DoubleClickChecker.isContinuousClick(5, v));
        }
        assertTrue(DoubleClickChecker.isContinuousClick(5, v));
        AtomicBoolean ran = new AtomicBoolean();
        ThreadHelper.postDelayed(() -> ran.set(true), 500);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(ran.get());
    }

    @Test
    public void networkMonitorReportsWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        boolean wifi = WifiUtils.isActiveNetworkWifi(app);
        assertEquals(wifi, NetworkMonitor.getInstance().registerListener(app, isWifi -> { }));
        assertEquals(cm.getActiveNetworkInfo() != null, ChannelCheck.isWifiOrData());
    }
}
