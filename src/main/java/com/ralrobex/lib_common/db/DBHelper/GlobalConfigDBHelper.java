/*
 * Works as a string key–value store in the "global" table, with the key column as primary key.
 * save upserts through INSERT OR REPLACE, get reads one key's value and falls back to "" when no
 * row exists, and remove deletes by key. The public *_KEY constants hold key strings for callers.
 * None of the methods here lock.
 */
package com.ralrobex.lib_common.db.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralrobex.lib_common.db.AppDatabase;

public class GlobalConfigDBHelper {

    private static final String TABLE_NAME = "global";
    private static final String KEY_COLUMN = "key";
    private static final String VALUE_COLUMN = "value";

    public static final String AD_TRIP_KEY = "ad_trip";
    public static final String AUTHKEY_KEY = "authkey";
    public static final String AVATAR_KEY = "avatar";
    public static final String CARD_ID_KEY = "card_id";
    public static final String CARD_REFRESH_TIME_KEY = "card_refresh_time";
    public static final String DISPLAY_WINNING_LIST_KEY = "display_winning_list";
    public static final String IMEI_KEY = "imei";
    public static final String IS_VISITOR_KEY = "isVisitor";
    public static final String MALL_ROLE_KEY = "mallRole";
    public static final String MOBILE_KEY = "mobile";
    public static final String NEED_BIND_KEY = "needBind";
    public static final String NEW_DEVICES_KEY = "new_devices";
    public static final String NEW_USER_TIPS_KEY = "new_user_tips";
    public static final String NICKNAME_KEY = "nickname";
    public static final String OLD_USER_TIPS_KEY = "old_user_tips";
    public static final String RECODE_HASH_KEY = "recode_hash";
    public static final String RECORD_ID_KEY = "record_id";
    public static final String SCRATCH_TRIP_KEY = "scratch_trip";
    public static final String SEX_KEY = "sex";
    public static final String SPORT_RECORD_KEY_PREFIX = "key_sport_record_";
    public static final String THIRD_ID_KEY = "thirdId";
    public static final String TOKEN_KEY = "token";
    public static final String UID_KEY = "uid";
    public static final String UUID_KEY = "uuid";
    public static final String VIDEO_AD_CODE_ID_KEY = "video_ad_code_id";
    public static final String VIDEO_AD_KEY = "video_ad";
    public static final String VIDEO_AD_SCENE_ID_KEY = "video_ad_scene_id";
    public static final String VIDEO_PLATFORM_KEY = "video_platform";
    public static final String WEIGHT_RECORD_KEY_PREFIX = "key_weight_record_";
    public static final String WELCOME_COUNT_KEY = "welcome_count";

    /**
     * get fetches only the value column, since it already has the key.
     */
    private final String[] COLUMNS = {
            VALUE_COLUMN
    };

    public static void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder(200);
        // Builds CREATE TABLE IF NOT EXISTS global (key VARCHAR primary key,value VARCHAR); the IF
        // NOT EXISTS makes repeated calls harmless.
        sql.append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME)
                .append(" (")
                .append(KEY_COLUMN)
                .append(" VARCHAR primary key,")
                .append(VALUE_COLUMN)
                .append(" VARCHAR)");

        db.execSQL(sql.toString());
    }

    /**
     * Returns true only if a row with that key existed and was deleted; a missing key gives false.
     */
    public boolean remove(String key) {
        String condition = KEY_COLUMN + "=?";
        return AppDatabase.getDatabase().delete(TABLE_NAME, condition, new String[]{String.valueOf(key)}) > 0;
    }

    public boolean save(String key, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_COLUMN, key);
        contentValues.put(VALUE_COLUMN, value);

        // Replace deletes any row with the same key and then inserts the new pair, so a key holds
        // at most one value. The result is true when the row was written.
        return AppDatabase.getDatabase().replace(TABLE_NAME, null, contentValues) > 0;
    }

    /**
     * A missing key and a stored "" give the same result, so the return value alone cannot tell
     * them apart.
     */
    public String get(String key) {
        String value = "";

        Cursor cursor = AppDatabase.getDatabase().query(true,
                TABLE_NAME,
                COLUMNS,
                KEY_COLUMN + "=?",
                new String[]{String.valueOf(key)},
                null,
                null,
                null,
                "1");

        // At most one row can match, since key is unique and the query also asks for LIMIT 1.
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);
        }

        cursor.close();

        return value;
    }
}
