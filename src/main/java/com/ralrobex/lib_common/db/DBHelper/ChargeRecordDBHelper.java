/*
 * Stores charge records in the "db_charge_record" table, each with an auto-assigned id, a date
 * string and two integers. loadAll builds ChargeRecord objects through ChargeRecordBuilder,
 * because the ChargeRecord constructor is private. save adds a new row on each call, and delete
 * removes a row by id. Every instance method is synchronized, so calls on the same helper run one
 * at a time.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class ChargeRecordDBHelper {
    /**
     * loadAll reads these by index: 0 is id, 1 is date, 2 is charge model and 3 is charge
     * duration.
     */
    private final String[] COLUMNS = {
            ID_COLUMN,
            DATE_COLUMN,
            CHARGE_MODEL_COLUMN,
            CHARGE_DURATION_COLUMN
    };

    private static final String TABLE_NAME = "db_charge_record";
    private static final String ID_COLUMN = "id";
    private static final String DATE_COLUMN = "date";
    private static final String CHARGE_MODEL_COLUMN = "charge_model";
    private static final String CHARGE_DURATION_COLUMN = "charge_duration";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS db_charge_record (" +
                "id INTEGER PRIMARY KEY ASC AUTOINCREMENT," +
                "date VARCHAR," +
                "charge_model INTEGER," +
                "charge_duration INTEGER)");
    }

    public synchronized List<ChargeRecord> loadAll() {
        List<ChargeRecord> list = new ArrayList<>();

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
            // Each column goes into the builder in turn; build then copies the builder's fields
            // into a new ChargeRecord.
            ChargeRecord item = new ChargeRecord.ChargeRecordBuilder()
                    .setId(cursor.getInt(0))
                    .setDate(cursor.getString(1))
                    .setChargeModel(cursor.getInt(2))
                    .setChargeDuration(cursor.getInt(3))
                    .build();
            list.add(item);
        }

        cursor.close();

        return list;
    }


    public synchronized boolean delete(ChargeRecord item) {
        // The id is written as a quoted literal such as id='7'; the column's integer affinity
        // turns '7' into 7 before comparing, so it matches the row with id 7.
        String condition = ID_COLUMN + "='" + item.id + "'";
        return AppDatabase.getDatabase().delete(TABLE_NAME, condition, null) > 0;
    }

    /**
     * id is not written, so each call inserts a new row with a fresh id instead of updating one.
     */
    public synchronized boolean save(ChargeRecord item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DATE_COLUMN, item.date);
        contentValues.put(CHARGE_MODEL_COLUMN, item.chargeModel);
        contentValues.put(CHARGE_DURATION_COLUMN, item.chargeDuration);

        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    public static class ChargeRecord {
        public int id;
        public String date;
        public int chargeModel;
        public int chargeDuration;

        private ChargeRecord(ChargeRecordBuilder builder) {
            id = builder.id;
            date = builder.date;
            chargeModel = builder.chargeModel;
            chargeDuration = builder.chargeDuration;
        }

        /**
         * The setters may be called in any order, and each returns the builder for chaining.
         * Fields that are never set keep Java defaults: 0 for the ints and null for date.
         */
        public static final class ChargeRecordBuilder {
            private int id;
            private String date;
            private int chargeModel;
            private int chargeDuration;

            public ChargeRecordBuilder() {
            }

            public ChargeRecordBuilder setChargeDuration(int chargeDuration) {
                this.chargeDuration = chargeDuration;
                return this;
            }

            public ChargeRecordBuilder setDate(String date) {
                this.date = date;
                return this;
            }

            public ChargeRecordBuilder setChargeModel(int chargeModel) {
                this.chargeModel = chargeModel;
                return this;
            }

            public ChargeRecordBuilder setId(int id) {
                this.id = id;
                return this;
            }

            /**
             * The public fields of the result stay writable; the builder controls only how an
             * instance is first made.
             */
            public ChargeRecord build() {
                return new ChargeRecord(this);
            }
        }
    }
}
