package com.ralrobex.lib_common.util;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

// Needs Android 5.1 and the usage-access grant; without the grant the system returns no stats.
public class UsageStatsHelper {

    public static JSONArray reportDaily(Context context, long since, JSONArray out) {
        return report(context, UsageStatsManager.INTERVAL_DAILY, "day", since, out);
    }

    public static JSONArray reportWeekly(Context context, long since, JSONArray out) {
        return report(context, UsageStatsManager.INTERVAL_WEEKLY, "week", since, out);
    }

    public static JSONArray reportMonthly(Context context, long since, JSONArray out) {
        return report(context, UsageStatsManager.INTERVAL_MONTHLY, "month", since, out);
    }

    public static JSONArray reportYearly(Context context, long since, JSONArray out) {
        return report(context, UsageStatsManager.INTERVAL_YEARLY, "year", since, out);
    }

    // Appends one entry per app used in foreground since the given time, and returns the array.
    private static JSONArray report(Context context, int interval, String dimension, long since, JSONArray out) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) {
            return out;
        }
        List<UsageStats> stats = usm.queryUsageStats(interval, since, System.currentTimeMillis());
        if (stats == null) {
            return out;
        }
        for (UsageStats s : stats) {
            if (s.getTotalTimeInForeground() <= 0) {
                continue;
            }
            try {
                JSONObject item = new JSONObject();
                item.put("dimension", dimension);
                item.put("packageName", s.getPackageName());
                item.put("firstTimeStamp", s.getFirstTimeStamp());
                item.put("lastTimeStamp", s.getLastTimeStamp());
                item.put("lastTimeUsed", s.getLastTimeUsed());
                item.put("totalTimeInForeground", s.getTotalTimeInForeground());
                out.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return out;
    }
}
