/*
 * Stores turntable entries in "db_turntable", each with an auto-assigned id, a question and an
 * options list saved as Gson JSON text. insert adds a new row because it omits the id. update
 * includes the id, so INSERT OR REPLACE swaps out the row holding that id. The two query methods
 * read back one row or all rows. Model can be written to and rebuilt from a Parcel. All helper
 * methods lock on the instance.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.lib_common.db.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TurntableDBHelper {

    private final String[] COLUMNS = {
            ID_COLUMN,
            QUESTION_COLUMN,
            OPTION_COLUMN,
    };

    private static final String TABLE_NAME = "db_turntable";
    private static final String ID_COLUMN = "id";
    private static final String QUESTION_COLUMN = "question";
    private static final String OPTION_COLUMN = "option";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS db_turntable (" +
                "id INTEGER PRIMARY KEY ASC AUTOINCREMENT," +
                "question VARCHAR," +
                "option VARCHAR)");
    }

    public synchronized boolean delete(Model item) {
        // id='4' matches the row with id 4 through the column's integer affinity.
        String condition = ID_COLUMN + "='" + item.id + "'";
        return AppDatabase.getDatabase().delete(TABLE_NAME, condition, null) > 0;
    }

    public synchronized boolean insert(Model item) {
        Gson gson = new Gson();

        ContentValues contentValues = new ContentValues();
        contentValues.put(QUESTION_COLUMN, item.question);
        // A null option list is stored as "", which both query methods read back as no options.
        contentValues.put(OPTION_COLUMN, null == item.option ? "" : gson.toJson(item.option));

        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    /**
     * Asks for at most one row. If no row has that id, the default Model comes back with id -1, an
     * empty question and two empty options.
     */
    public synchronized Model query(int id){
        Model model = new Model();

        Cursor cursor = AppDatabase.getDatabase().query(true,
                TABLE_NAME,
                COLUMNS,
                ID_COLUMN + " = ?" ,
                new String[]{String.valueOf(id)},
                null,
                null,
                null,
                "1");

        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            String contentListJson = cursor.getString(2);
            model.id = cursor.getInt(0);
            model.question = cursor.getString(1);
            // Unlike query(), an empty stored option here gives an empty list, not null.
            model.option = TextUtils.isEmpty(contentListJson) ? new ArrayList<>() : gson.fromJson(contentListJson, new TypeToken<List<String>>() {
            }.getType());
        }

        cursor.close();

        return model;
    }

    /**
     * Returns every row, with no ORDER BY; a row whose option column is empty gets a null option
     * list.
     */
    public synchronized List<Model> query() {
        List<Model> list = new ArrayList<>();

        Cursor cursor = AppDatabase.getDatabase().query(true,
                TABLE_NAME,
                COLUMNS,
                null,
                null,
                null,
                null,
                null,
                null);

        Gson gson = new Gson();
        while (cursor.moveToNext()) {
            String contentListJson = cursor.getString(2);

            Model item = new Model(
                    cursor.getInt(0),
                    cursor.getString(1),
                    TextUtils.isEmpty(contentListJson) ? null : gson.fromJson(contentListJson, new TypeToken<List<String>>() {}.getType())
            );
            list.add(item);
        }

        cursor.close();

        return list;
    }

    public synchronized boolean update(Model item) {
        Gson gson = new Gson();

        ContentValues contentValues = new ContentValues();
        // With the id included, replace deletes the row holding that id and inserts this one; if
        // no row has that id, a new row is created with it. The id goes in as text, and the
        // column's integer affinity stores it as an integer.
        contentValues.put(ID_COLUMN, String.valueOf(item.id));
        contentValues.put(QUESTION_COLUMN, item.question);

        contentValues.put(OPTION_COLUMN, null == item.option ? "" : gson.toJson(item.option));

        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    public static class Model implements Parcelable {
        public int id;
        public String question;
        public List<String> option;

        /**
         * A blank entry: id -1 and two empty options, copied into an ArrayList because the list
         * from Arrays.asList has a fixed size.
         */
        public Model() {
            this.id = -1;
            this.question = "";
            this.option = new ArrayList<>(Arrays.asList("", ""));
        }

        public Model(int id, String question, List<String> option) {
            this.id = id;
            this.question = question;
            this.option = option;
        }

        /**
         * Reads the fields in the order writeToParcel writes them: id, question, option. Changing
         * one side alone breaks the other.
         */
        protected Model(Parcel in) {
            id = in.readInt();
            question = in.readString();
            option = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the entry holds no file descriptors.
            return 0;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "id=" + id +
                    ", question='" + question + '\'' +
                    ", option=" + option +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(question);
            dest.writeStringList(option);
        }


        /**
         * Parcelable needs this static CREATOR to rebuild Model objects and arrays from a Parcel.
         */
        public static final Creator<Model> CREATOR = new Creator<Model>() {
            @Override
            public Model createFromParcel(Parcel in) {
                return new Model(in);
            }

            @Override
            public Model[] newArray(int size) {
                return new Model[size];
            }
        };
    }
}
