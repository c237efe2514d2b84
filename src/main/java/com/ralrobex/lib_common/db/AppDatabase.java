package com.ralrobex.lib_common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;
import com.ralrobex.lib_common.db.DBHelper.BmiHistoryDBHelper;
import com.ralrobex.lib_common.db.DBHelper.ChargeRecordDBHelper;
import com.ralrobex.lib_common.db.DBHelper.CollectDBHelper;
import com.ralrobex.lib_common.db.DBHelper.GlobalConfigDBHelper;
import com.ralrobex.lib_common.db.DBHelper.MediationHistoryDBHelper;
import com.ralrobex.lib_common.db.DBHelper.ReportTable;
import com.ralrobex.lib_common.db.DBHelper.TurntableDBHelper;

/**
 * The app's one SQLite database; every table helper creates its table here.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "app.db";
    private static final int DB_VERSION = 1;
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
    }

    public static SQLiteDatabase getDatabase() {
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AdReportDBHelper.createTable(db);
        BmiHistoryDBHelper.createTable(db);
        ChargeRecordDBHelper.createTable(db);
        CollectDBHelper.createTable(db);
        GlobalConfigDBHelper.createTable(db);
        MediationHistoryDBHelper.createTable(db);
        TurntableDBHelper.createTable(db);
        ReportTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
