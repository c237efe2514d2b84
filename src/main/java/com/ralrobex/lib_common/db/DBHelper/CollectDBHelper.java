/*
 * Keeps collected items in "db_collect" as a content string plus an optional list of strings,
 * stored as Gson JSON text. save inserts a new row each time, loadAll turns the JSON back into a
 * list, and rows can be deleted by id or by content. All instance methods lock on the helper.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.lib_common.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class CollectDBHelper {

    private final String[] COLUMNS = {
            ID_COLUMN,
            CONTENT_COLUMN,
            CONTENT_LIST_COLUMN
    };

    private static final String TABLE_NAME = "db_collect";
    private static final String ID_COLUMN = "id";
    private static final String CONTENT_COLUMN = "content";
    private static final String CONTENT_LIST_COLUMN = "contentList";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS db_collect (" +
                "id INTEGER PRIMARY KEY ASC AUTOINCREMENT," +
                "content VARCHAR," +
                "contentList VARCHAR)");
    }

    public synchronized List<CollectItem> loadAll() {
        List<CollectItem> list = new ArrayList<>();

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

            // An empty or NULL contentList becomes a null list, which matches save writing "" for
            // a null list. An empty list is saved as "[]" and comes back empty, not null. The
            // anonymous TypeToken subclass carries the List<String> type that Gson needs.
            CollectItem item = new CollectItem(
                    cursor.getInt(0),
                    cursor.getString(1),
                    TextUtils.isEmpty(contentListJson) ? null : gson.fromJson(contentListJson, new TypeToken<List<String>>() {
                    }.getType())
            );
            list.add(item);
        }

        cursor.close();

        return list;
    }


    public synchronized boolean delete(CollectItem item) {
        // id='3' matches the row with id 3 through the column's integer affinity.
        String condition = ID_COLUMN + "='" + item.id + "'";
        return AppDatabase.getDatabase().delete(TABLE_NAME, condition, null) > 0;
    }

    /**
     * Removes every row whose content equals the argument, since content is not unique, and
     * returns true if at least one row went.
     */
    public synchronized boolean deleteByContent(String content) {
        String condition = CONTENT_COLUMN + "=?";
        return AppDatabase.getDatabase().delete(TABLE_NAME, condition, new String[]{String.valueOf(content)}) > 0;
    }

    /**
     * id is not written, so each call inserts a new row.
     */
    public synchronized boolean save(CollectItem item) {
        Gson gson = new Gson();

        ContentValues contentValues = new ContentValues();
        contentValues.put(CONTENT_COLUMN, item.content);
        contentValues.put(CONTENT_LIST_COLUMN, null == item.contentList ? "" : gson.toJson(item.contentList));

        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    public static class CollectItem {
        public int id;
        public String content;
        public List<String> contentList;

        public CollectItem(int id, String content, List<String> contentList) {
            this.id = id;
            this.content = content;
            this.contentList = contentList;
        }
    }
}
