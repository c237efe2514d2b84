package com.ralrobex.lib_common.db.DBHelper;

/**
 * Handed out by DbHelperProvider; nothing in the app reads or writes through it yet.
 */
public class WeightRecordDBHelper {
}
