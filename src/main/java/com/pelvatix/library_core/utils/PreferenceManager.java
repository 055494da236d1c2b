/*
 * Wraps one private SharedPreferences file behind a process-wide singleton, which init must create
 * before getInstance is called or getInstance throws. The user is stored as Gson JSON, while its
 * token is also kept under a separate key. getUser copies that standalone token into a stored user
 * whose token is missing, and setToken writes both places. Writes go through one shared static
 * editor with apply, except deleteAllValue, which clears the file synchronously.
 */
package com.pelvatix.library_core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelvatix.library_core.platform.bean.response.login.User;
import com.google.gson.Gson;

/**
 * 配置管理类
 */
public class PreferenceManager {

    public static final String PREFERENCE_NAME = "saveInfo";
    private static SharedPreferences mSharedPreferences;
    private static PreferenceManager mPreferencemManager;
    private static SharedPreferences.Editor editor;

    private String SHARED_KEY_USER = "shared_key_user";
    private String SHARED_KEY_USER_TOKEN = "shared_key_user_token";
    private String SHARED_KEY_USER_CID = "shared_key_user_cid";

    private String SHARED_KEY_USER_PUSH_TOKEN = "shared_key_user_push_token";


    private PreferenceManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Only the first call's Context is used; later calls are ignored.
     */
    public synchronized static void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new PreferenceManager(cxt);
        }
    }

    public synchronized static PreferenceManager getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init PreferenceManager first!");
        }
        return mPreferencemManager;
    }

    /*
     * 存储用户信息到sharePreference
     * */
    public void setUser(User user) {
        // A null user removes only the JSON entry; the standalone token key stays.
        if (user == null) {
            editor.remove(SHARED_KEY_USER);
            editor.apply();
            return;
        }
        Log.d("mqtt", "setUser: " + user.getPhone());
        String userDbJson = new Gson().toJson(user);
        editor.putString(SHARED_KEY_USER, userDbJson);
        editor.apply();
        // Reading back at once works because apply updates the in-memory map before writing to
        // disk.
        Log.d("mqtt", "getUser: " + getUser().getPhone());
    }

    /*
     * 从sharePreference取出用户信息
     * */
    public User getUser() {
        String userDbJson = mSharedPreferences.getString(SHARED_KEY_USER, "");
        User userDb = new Gson().fromJson(userDbJson, User.class);
        // getToken returns an empty string rather than null, so after this backfill the token is
        // non-null, and the nested setUser, which calls getUser again, does not repeat it.
        if (userDb!=null && userDb.getPhone() != null && userDb.getToken() == null) {
            userDb.setToken(getToken());
            setUser(userDb);
        }
        return userDb;
    }

    public void setToken(String token) {
        editor.putString(SHARED_KEY_USER_TOKEN, token);
        User userDb = getUser();
        if (userDb != null) {
            userDb.setToken(token);
            setUser(userDb);
        }
        // The token is already queued on the shared editor, so the apply inside setUser persists
        // it too; this final apply covers the case with no stored user.
        editor.apply();
    }

    /**
     * Updates only the standalone key; a stored user keeps its old token unless that token is
     * null.
     */
    public void setTokenOuter(String token) {
        editor.putString(SHARED_KEY_USER_TOKEN, token);
        editor.apply();
    }

    public String getToken() {
        return mSharedPreferences.getString(SHARED_KEY_USER_TOKEN, "");
    }

    public void setCid(String cid) {
        editor.putString(SHARED_KEY_USER_CID, cid);
        editor.apply();
    }

    public String getCid() {
        return mSharedPreferences.getString(SHARED_KEY_USER_CID, "");
    }

    public void setPushToken(String token) {
        editor.putString(SHARED_KEY_USER_PUSH_TOKEN, token);
        editor.apply();
    }

    public String getPushToken() {
        return mSharedPreferences.getString(SHARED_KEY_USER_PUSH_TOKEN, "");
    }




    //bool
    public void setBooleanValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public void deleteAllValue() {
        // Uses a fresh editor and commit, so every key in the file is gone before this returns.
        mSharedPreferences.edit().clear().commit();
    }
}
