/*
 * Keeps ad report records in the "ad_report" SQLite table, reached through
 * AppDatabase.getDatabase(), with every field stored as text and cTime as the primary key. save
 * writes a record with INSERT OR REPLACE, so a second record with the same cTime overwrites the
 * first. delete removes a record by cTime. loadAll reads every row, deletes the expired ones
 * through delete and returns the rest. COLUMNS fixes the cursor positions that loadAll reads.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class AdReportDBHelper {

    /**
     * Order matters: loadAll reads these by position, so index 8 must stay cTime and indices 0 to
     * 7 must follow the AdReport constructor order.
     */
    private final String[] COLUMNS = {
            CARD_ID_COLUMN,
            RECORD_ID_COLUMN,
            DURATION_COLUMN,
            AD_TYPE_COLUMN,
            AD_PLATFORM_COLUMN,
            RECORD_HASH_COLUMN,
            VALID_COLUMN,
            CLOSE_BY_BTN_COLUMN,
            CTIME_COLUMN
    };

    private static final String TABLE_NAME = "ad_report";
    private static final String CARD_ID_COLUMN = "cardId";
    private static final String RECORD_ID_COLUMN = "recordId";
    private static final String DURATION_COLUMN = "duration";
    private static final String AD_TYPE_COLUMN = "adType";
    private static final String AD_PLATFORM_COLUMN = "adPlatform";
    private static final String RECORD_HASH_COLUMN = "recordHash";
    private static final String VALID_COLUMN = "valid";
    private static final String CLOSE_BY_BTN_COLUMN = "closeByBtn";
    private static final String CTIME_COLUMN = "cTime";

    public static void createTable(SQLiteDatabase db) {
        // cTime is the only key, and every column has text affinity, so a cTime matches only the
        // exact string that was saved.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                CARD_ID_COLUMN + " VARCHAR," +
                RECORD_ID_COLUMN + " VARCHAR," +
                DURATION_COLUMN + " VARCHAR," +
                AD_TYPE_COLUMN + " VARCHAR," +
                AD_PLATFORM_COLUMN + " VARCHAR," +
                RECORD_HASH_COLUMN + " VARCHAR," +
                VALID_COLUMN + " VARCHAR," +
                CLOSE_BY_BTN_COLUMN + " VARCHAR," +
                CTIME_COLUMN + " VARCHAR primary key)");
    }

    /**
     * Returns the rows still inside the age limit and deletes the rest. A row goes once
     * System.currentTimeMillis() minus cTime exceeds 60 days in milliseconds. Long.parseLong
     * throws if any cTime is null or not a whole number, which stops the load.
     */
    public List<AdReportDBHelper.AdReport> loadAll() {
        List<AdReportDBHelper.AdReport> list = new ArrayList<>();
        List<AdReportDBHelper.AdReport> toRemove = new ArrayList<>();

        // The distinct flag merges nothing here, since cTime is unique per row.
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
            String cTime = cursor.getString(8);

            AdReport item = new AdReport(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cTime);

            // 60 * 24 * 60 * 60 * 1000 is 5,184,000,000 ms, which is past Integer.MAX_VALUE, so
            // the leading 60L keeps the product in long arithmetic. A cTime saved 61 days ago
            // gives an age of about 5,270,400,000 ms and goes to toRemove; one saved 59 days ago
            // stays in the list.
            if ((System.currentTimeMillis() - Long.parseLong(cTime)) > (60L * 24 * 60 * 60 * 1000)) {
                toRemove.add(item);
            } else {
                list.add(item);
            }
        }

        // The cursor is closed before the deletes below, so the table changes only after the read
        // has finished.
        cursor.close();

        if (toRemove.size() > 0) {
            for (AdReport item : toRemove) {
                // Each call runs its own DELETE by cTime; its boolean result is ignored here.
                delete(item);
            }
        }

        return list;
    }

    /**
     * Returns true when at least one row with the same cTime was removed. It locks on this helper,
     * as save does, so the two never run at once on one instance.
     */
    public synchronized boolean delete(AdReport item) {
        String condition = CTIME_COLUMN + "=?";
        return AppDatabase.getDatabase().delete(TABLE_NAME, condition, new String[]{String.valueOf(item.cTime)}) > 0;
    }

    public synchronized boolean save(AdReport item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(CARD_ID_COLUMN, item.cardId);
        contentValues.put(RECORD_ID_COLUMN, item.recordId);
        contentValues.put(DURATION_COLUMN, item.duration);
        contentValues.put(AD_TYPE_COLUMN, item.adType);
        contentValues.put(AD_PLATFORM_COLUMN, item.adPlatform);
        contentValues.put(RECORD_HASH_COLUMN, item.recordHash);
        contentValues.put(VALID_COLUMN, item.valid);
        contentValues.put(CLOSE_BY_BTN_COLUMN, item.closeByBtn);
        contentValues.put(CTIME_COLUMN, item.cTime);

        // replace returns the new row ID, or -1 on failure, so > 0 means the row was written.
        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    /**
     * Holds one table row, with all values kept as strings in COLUMNS order.
     */
    public static class AdReport {
        public String cardId;
        public String recordId;
        public String duration;
        public String adType;
        public String adPlatform;
        public String recordHash;
        public String valid;
        public String closeByBtn;
        public String cTime;

        public AdReport(String cardId, String recordId, String duration, String adType,
                        String adPlatform, String recordHash, String valid, String closeByBtn,
                        String cTime) {
            this.cardId = cardId;
            this.recordId = recordId;
            this.duration = duration;
            this.adType = adType;
            this.adPlatform = adPlatform;
            this.recordHash = recordHash;
            this.valid = valid;
            this.closeByBtn = closeByBtn;
            this.cTime = cTime;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "cardId='" + cardId + '\'' +
                    ", recordId='" + recordId + '\'' +
                    ", duration='" + duration + '\'' +
                    ", adType='" + adType + '\'' +
                    ", adPlatform='" + adPlatform + '\'' +
                    ", recordHash='" + recordHash + '\'' +
                    ", valid='" + valid + '\'' +
                    ", closeByBtn='" + closeByBtn + '\'' +
                    ", cTime='" + cTime + '\'' +
                    '}';
        }
    }
}
