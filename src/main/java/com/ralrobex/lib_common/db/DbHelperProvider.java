/*
 * Hands out one shared instance of each table helper, created on first request. Each getter uses
 * double-checked locking: it returns the field directly once the field is set. Otherwise it takes
 * the class-wide lock, checks again and builds the helper, so threads racing on the first call
 * still share one instance. init only passes the context on to AppDatabase. It creates no helpers
 * or tables, and the getters never call it.
 */
package com.ralrobex.lib_common.db;

import android.content.Context;

import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;
import com.ralrobex.lib_common.db.DBHelper.BmiHistoryDBHelper;
import com.ralrobex.lib_common.db.DBHelper.ChargeRecordDBHelper;
import com.ralrobex.lib_common.db.DBHelper.CollectDBHelper;
import com.ralrobex.lib_common.db.DBHelper.GlobalConfigDBHelper;
import com.ralrobex.lib_common.db.DBHelper.MediationHistoryDBHelper;
import com.ralrobex.lib_common.db.DBHelper.SettingDBHelper;
import com.ralrobex.lib_common.db.DBHelper.SportRecordDBHelper;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;
import com.ralrobex.lib_common.db.DBHelper.WeightRecordDBHelper;

public class DbHelperProvider {

    /**
     * Each field is assigned at most once, inside the class lock, and is never reset. Volatile, so
     * a thread that skips the lock sees a fully built helper.
     */
    private static volatile GlobalConfigDBHelper globalHelper;
    private static volatile SettingDBHelper settingHelper;
    private static volatile SportRecordDBHelper sportRecordHelper;
    private static volatile WeightRecordDBHelper weightRecordHelper;
    private static volatile MediationHistoryDBHelper mediationHelper;
    private static volatile CollectDBHelper collectHelper;
    private static volatile ChargeRecordDBHelper chargeRecordHelper;
    private static volatile BmiHistoryDBHelper bmiHelper;
    private static volatile TurntableDBHelper turntableHelper;

    private static volatile AdReportDBHelper adReportHelper;

    /**
     * Building one of the helpers shown in this package does not touch the database. Those helpers
     * call AppDatabase.getDatabase() only inside their methods, so it is those methods, not the
     * getters, that depend on whatever init sets up.
     */
    public static void init(Context context) {
        AppDatabase.init(context);
    }


    public static AdReportDBHelper getAdReportHelper() {
        // Fast path: once the field is set, it is read without taking the lock.
        if (null == adReportHelper) {
            // Every getter locks on DbHelperProvider.class, so the first creation of different
            // helpers also waits on one another.
            synchronized (DbHelperProvider.class) {
                // Checked again inside the lock, because another thread may have created the
                // helper while this one waited.
                if (null == adReportHelper) {
                    adReportHelper = new AdReportDBHelper();
                }
            }
        }
        return adReportHelper;
    }

    public static BmiHistoryDBHelper getBmiHelper() {
        if (null == bmiHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == bmiHelper) {
                    bmiHelper = new BmiHistoryDBHelper();
                }
            }
        }
        return bmiHelper;
    }

    public static ChargeRecordDBHelper getChargeRecordHelper() {
        if (null == chargeRecordHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == chargeRecordHelper) {
                    chargeRecordHelper = new ChargeRecordDBHelper();
                }
            }
        }
        return chargeRecordHelper;
    }

    public static CollectDBHelper getCollectHelper() {
        if (null == collectHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == collectHelper) {
                    collectHelper = new CollectDBHelper();
                }
            }
        }
        return collectHelper;
    }

    public static GlobalConfigDBHelper getGlobalHelper() {
        if (null == globalHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == globalHelper) {
                    globalHelper = new GlobalConfigDBHelper();
                }
            }
        }
        return globalHelper;
    }

    public static MediationHistoryDBHelper getMediationHelper() {
        if (null == mediationHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == mediationHelper) {
                    mediationHelper = new MediationHistoryDBHelper();
                }
            }
        }
        return mediationHelper;
    }

    public static SportRecordDBHelper getSportRecordHelper() {
        if (null == sportRecordHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == sportRecordHelper) {
                    sportRecordHelper = new SportRecordDBHelper();
                }
            }
        }
        return sportRecordHelper;
    }

    public static WeightRecordDBHelper getWeightRecordHelper() {
        if (null == weightRecordHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == weightRecordHelper) {
                    weightRecordHelper = new WeightRecordDBHelper();
                }
            }
        }
        return weightRecordHelper;
    }

    public static TurntableDBHelper getTurntableHelper() {
        if (null == turntableHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == turntableHelper) {
                    turntableHelper = new TurntableDBHelper();
                }
            }
        }
        return turntableHelper;
    }

    public static SettingDBHelper getSettingHelper() {
        if (null == settingHelper) {
            synchronized (DbHelperProvider.class) {
                if (null == settingHelper) {
                    settingHelper = new SettingDBHelper();
                }
            }
        }
        return settingHelper;
    }

}
