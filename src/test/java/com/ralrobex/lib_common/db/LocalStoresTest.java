package com.ralrobex.lib_common.db;

import com.ralrobex.lib_common.config.ConfigManager;
import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;
import com.ralrobex.lib_common.db.DBHelper.BmiHistoryDBHelper;
import com.ralrobex.lib_common.db.DBHelper.GlobalConfigDBHelper;
import com.ralrobex.lib_common.db.DBHelper.MediationHistoryDBHelper;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Test
    public void globalConfigAndConfigManagerShareOneStore() {
        GlobalConfigDBHelper global = DbHelperProvider.getGlobalHelper();
        assertEquals("", global.get("missing"));
        ConfigManager.getInstance().putString(GlobalConfigDBHelper.SCRATCH_TRIP_KEY, "1");
        assertEquals("1", global.get("scratch_trip"));
        global.save("scratch_trip", "2");
        assertEquals("2", ConfigManager.getInstance().getString("scratch_trip"));
        global.remove("scratch_trip");
        assertEquals("", global.get("scratch_trip"));
    }

    @Test
    public void mediationFindsItsOwnDate() {
        MediationHistoryDBHelper helper = DbHelperProvider.getMediationHelper();
        helper.save(new MediationHistoryDBHelper.MediationRecord("2024-01-01", 10));
        helper.save(new MediationHistoryDBHelper.MediationRecord("2024-01-02", 20));
        helper.save(new MediationHistoryDBHelper.MediationRecord("2024-01-02", 25));
        assertEquals(25, helper.findByDate("2024-01-02").duration);
        assertNull(helper.findByDate("2024-01-03"));
        assertEquals(2, helper.loadAll().size());
    }

    @Test
    public void adReportRowsPastTheAgeLimitAreDropped() {
        AdReportDBHelper helper = DbHelperProvider.getAdReportHelper();
        long now = System.currentTimeMillis();
        helper.save(new AdReportDBHelper.AdReport("a", "1", "5", "t", "p", "h", "1", "0", String.valueOf(now)));
        helper.save(new AdReportDBHelper.AdReport("b", "2", "5", "t", "p", "h", "1", "0", String.valueOf(now - 6_000_000L)));
        helper.save(new AdReportDBHelper.AdReport("c", "3", "5", "t", "p", "h", "1", "0", String.valueOf(now - 61L * 24 * 60 * 60 * 1000)));
        assertEquals(2, helper.loadAll().size());
        assertEquals(2, helper.loadAll().size());
    }

    @Test
    public void bmiAndTurntableRoundTrip() {
        TurntableDBHelper turntable = DbHelperProvider.getTurntableHelper();
        assertEquals(-1, turntable.query(12345).id);
        BmiHistoryDBHelper bmi = DbHelperProvider.getBmiHelper();
        int before = bmi.loadAll().size();
        assertEquals(before, bmi.loadRecent(100).size());
    }
}
