package com.ralrobex.beltevio_api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralrobex.lib_common.util.AppHolder;

/**
 * The signed-in user, kept as JSON in shared preferences.
 */
public class UserStore {

    private static final String SP_NAME = "user_store";
    private static final String KEY = "user";
    private static UserStore instance;

    public String uid;
    public String token;
    public String mobile;
    public String nickname;
    public String avatar;
    public String sex;
    public String mallRole;
    public String isVisitor;
    public String needBind;
    public String newUser;
    public int coin;
    public double money;

    public static synchronized UserStore getInstance() {
        if (instance == null) {
            String json = sp().getString(KEY, null);
            instance = json == null ? new UserStore() : new Gson().fromJson(json, UserStore.class);
        }
        return instance;
    }

    public static synchronized void save(UserStore store) {
        instance = store;
        sp().edit().putString(KEY, new Gson().toJson(store)).apply();
    }

    public static synchronized void clear() {
        instance = new UserStore();
        sp().edit().remove(KEY).apply();
    }

    private static SharedPreferences sp() {
        return AppHolder.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
