/*
 * Keeps one duration per date in "mediation_history", with date as the primary key. save writes
 * through INSERT OR REPLACE, so a second record for the same date overwrites the first. findByDate
 * looks up a single date, and loadAll returns every row. Only save is synchronized.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class MediationHistoryDBHelper {

    /**
     * findByDate and loadAll read index 0 as the date and index 1 as the duration.
     */
    private final String[] COLUMNS = {
            DATE_COLUMN,
            DURATION_COLUMN
    };

    private static final String TABLE_NAME = "mediation_history";
    private static final String DATE_COLUMN = "date";
    public static final String DURATION_COLUMN = "duration";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                DATE_COLUMN + " VARCHAR PRIMARY KEY , " +
                "INTEGER," + DURATION_COLUMN + " INTEGER)");
    }

    /**
     * Returns the record whose date string matches exactly, or null when no row has that date.
     */
    public MediationRecord findByDate(String date) {
        Cursor cursor = AppDatabase.getDatabase().query(true,
                TABLE_NAME,
                COLUMNS,
                DATE_COLUMN + "=?",
                new String[]{date},
                null,
                null,
                null,
                null);

        if (cursor.moveToFirst()){
            MediationRecord item = new MediationRecord(
                    cursor.getString(0),
                    cursor.getInt(1));

            // Both branches close the cursor before returning.
            cursor.close();
            return item;
        }else {
            cursor.close();
            return null;
        }
    }

    /**
     * No ORDER BY is given, so rows come back in whatever order SQLite produces.
     */
    public List<MediationRecord> loadAll() {
        List<MediationRecord> list = new ArrayList<>();

        Cursor cursor = AppDatabase.getDatabase().query(true,
                TABLE_NAME,
                COLUMNS,
                null,
                null,
                null,
                null,
                null,
                null);

        while (cursor.moveToNext()) {
            MediationRecord item = new MediationRecord(
                    cursor.getString(0),
                    cursor.getInt(1));

            list.add(item);
        }

        cursor.close();
        return list;
    }

    public synchronized boolean save(MediationRecord item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DATE_COLUMN, item.date);
        contentValues.put(DURATION_COLUMN, item.duration);

        // The result is true when the row was written; replace returns -1 on failure.
        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    public static class MediationRecord {
        public String date;
        public int duration;

        public MediationRecord(String date, int duration) {
            this.date = date;
            this.duration = duration;
        }
    }
}
