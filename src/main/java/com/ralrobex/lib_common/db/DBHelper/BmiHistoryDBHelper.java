/*
 * Stores BMI measurements in the "bmi_history" table, where SQLite assigns a rising id to each new
 * row. save always adds a row because it never sets id. loadAll returns every row in no stated
 * order. loadRecent returns the newest rows by sorting on id in descending order. Both loaders
 * read the cursor by position, so COLUMNS order must match the BmiRecord constructor arguments.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class BmiHistoryDBHelper {

    private final String[] COLUMNS = {
            ID_COLUMN,
            DATE_COLUMN,
            HEIGHT_COLUMN,
            WEIGHT_COLUMN,
            BMI_COLUMN
    };

    private static final String TABLE_NAME = "bmi_history";
    private static final String ID_COLUMN = "id";
    private static final String DATE_COLUMN = "date";
    private static final String HEIGHT_COLUMN = "height";
    private static final String WEIGHT_COLUMN = "weight";
    public static final String BMI_COLUMN = "bmi";

    public static void createTable(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses a deleted id, which lets loadRecent
        // treat a larger id as a newer row.
        db.execSQL("CREATE TABLE IF NOT EXISTS bmi_history (" +
                "id INTEGER PRIMARY KEY ASC AUTOINCREMENT," +
                "date VARCHAR," +
                "height INTEGER," +
                "weight INTEGER," +
                "bmi VARCHAR)");
    }

    public List<BmiRecord> loadAll() {
        List<BmiRecord> list = new ArrayList<>();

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
            BmiRecord item = new BmiRecord(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getString(4)
            );
            list.add(item);
        }

        cursor.close();

        return list;
    }

    /**
     * Returns at most limit rows, newest first: with ids 1 to 5 and a limit of 3, the list holds
     * records 5, 4 and 3. limit becomes the SQL LIMIT text, so 0 gives an empty list and a
     * negative value, which SQLite treats as no limit, gives every row.
     */
    public List<BmiRecord> loadRecent(int limit) {
        List<BmiRecord> list = new ArrayList<>();

        Cursor cursor = AppDatabase.getDatabase().query(true,
                TABLE_NAME,
                COLUMNS,
                null,
                null,
                null,
                null,
                ID_COLUMN + " DESC",
                String.valueOf(limit));

        while (cursor.moveToNext()) {
            BmiRecord item = new BmiRecord(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getInt(2),
                    cursor.getInt(3),
                    cursor.getString(4)
            );
            list.add(item);
        }

        cursor.close();

        return list;
    }

    /**
     * id is left out of the values, so replace never meets an existing key and each call inserts a
     * fresh row; the id in item is ignored.
     */
    public synchronized boolean save(BmiRecord item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DATE_COLUMN, item.date);
        contentValues.put(HEIGHT_COLUMN, item.height);
        contentValues.put(WEIGHT_COLUMN, item.weight);
        contentValues.put(BMI_COLUMN, item.bmi);

        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    /**
     * Only the loaders fill in id, since save does not write it.
     */
    public static class BmiRecord {
        public int id;
        public String date;
        public int height;
        public int weight;
        public String bmi;

        public BmiRecord(int id, String date, int height, int weight, String bmi) {
            this.id = id;
            this.date = date;
            this.height = height;
            this.weight = weight;
            this.bmi = bmi;
        }
    }
}
