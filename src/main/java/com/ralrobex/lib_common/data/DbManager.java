package com.ralrobex.lib_common.data;

import com.ralrobex.lib_common.db.DbHelperProvider;
import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;
import com.ralrobex.lib_common.db.DBHelper.ReportTable;

/**
 * The stores the report services use.
 */
public class DbManager {
    private static final ReportTable reportTable = new ReportTable();

    public static AdReportDBHelper adDao() {
        return DbHelperProvider.getAdReportHelper();
    }

    public static ReportTable reportDao() {
        return reportTable;
    }
}
