package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.lib_common.db.AppDatabase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Click-stream reports that could not be sent, kept until they are resent.
 */
public class ReportTable {

    private static final String TABLE_NAME = "report_record";
    private static final String ID_COLUMN = "id";
    private static final String CTIME_COLUMN = "ctime";
    private static final String PARAMS_COLUMN = "params";
    private static final String POST_PARAMS_COLUMN = "postParams";
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    private final Gson gson = new Gson();

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                CTIME_COLUMN + " VARCHAR," +
                PARAMS_COLUMN + " TEXT," +
                POST_PARAMS_COLUMN + " TEXT)");
    }

    /**
     * The database picks the id.
     */
    public synchronized void insert(ReportRecord record) {
        ContentValues values = new ContentValues();
        values.put(CTIME_COLUMN, record.ctime);
        values.put(PARAMS_COLUMN, gson.toJson(record.params));
        values.put(POST_PARAMS_COLUMN, record.postParams == null ? null : gson.toJson(record.postParams));
        AppDatabase.getDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Takes the saved reports out of the table; a resend that fails saves them again.
     */
    public synchronized List<ReportRecord> getFailedReports() {
        List<ReportRecord> list = new ArrayList<>();
        SQLiteDatabase db = AppDatabase.getDatabase();
        Cursor cursor = db.query(TABLE_NAME, new String[]{ID_COLUMN, CTIME_COLUMN, PARAMS_COLUMN, POST_PARAMS_COLUMN},
                null, null, null, null, ID_COLUMN);
        while (cursor.moveToNext()) {
            list.add(new ReportRecord(cursor.getInt(0), cursor.getString(1),
                    gson.fromJson(cursor.getString(2), MAP_TYPE),
                    cursor.isNull(3) ? null : gson.fromJson(cursor.getString(3), MAP_TYPE)));
        }
        cursor.close();
        db.delete(TABLE_NAME, null, null);
        return list;
    }

    public static class ReportRecord {
        public int id;
        public String ctime;
        public Map<String, String> params;
        public Map<String, String> postParams;

        public ReportRecord(int id, String ctime, Map<String, String> params, Map<String, String> postParams) {
            this.id = id;
            this.ctime = ctime;
            this.params = params;
            this.postParams = postParams;
        }

        @Override
        public String toString() {
            return "ReportRecord{ctime='" + ctime + "', params=" + params + ", postParams=" + postParams + '}';
        }
    }
}
