/*
 * Wraps a private SharedPreferences file named loc_data. Primitives are stored directly, and
 * objects are stored as Gson JSON strings, by default under the object's fully qualified class
 * name. The preferences and Gson objects are static and shared. init must run once before the
 * instance methods, which use them without null checks, while the two static integer helpers open
 * the preferences themselves from a Context. Missing keys read back as defaults: empty string, 0,
 * 0L, false, or null for objects.
 */
package com.valledor.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 数据缓存类
 */
public class LocalDataManager {
    public final static String SP_NAME = "loc_data";//数据缓存sp文件名
    private static SharedPreferences sharedPreferences;
    private static Gson gson;//json序列化、反序列化工具对象

    /**
     * Makes init a no-op after its first run.
     */
    private volatile boolean isInit = false;

    private LocalDataManager() {
    }

    public static LocalDataManager getInstance() {
        return LocalDataManagerHolder.INSTANCE;
    }

    private static class LocalDataManagerHolder {
        private static LocalDataManager INSTANCE = new LocalDataManager();
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        if (isInit) {
            return;
        }
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
        isInit = true;
    }


    /**
     * 保存数据,Object,以类名为key
     *
     * @param object .
     */
    public void save(Object object) {
        // The key is the runtime class name, so get(Class) with that same class reads it back. A
        // subclass instance is stored under the subclass's name.
        save(object.getClass().getName(), gson.toJson(object));
    }

    /**
     * 保存数据,Object
     *
     * @param key    .
     * @param object .
     */
    public void save(String key, Object object) {
        save(key, gson.toJson(object));
    }

    /**
     * 保存数据,String
     *
     * @param key   .
     * @param value .
     */
    public void save(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString(key, value);
        // commit writes synchronously and returns only after the write completes.
        editor.commit();//提交修改
    }

    /**
     * 保存数据,int
     *
     * @param key
     * @param value
     */
    public void save(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putInt(key, value);
        editor.commit();//提交修改
    }

    /**
     * 保存数据,long
     *
     * @param key
     * @param value
     */
    public void save(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putLong(key, value);
        editor.commit();//提交修改
    }

    /**
     * 保存数据,boolen
     *
     * @param key
     * @param value
     */
    public void save(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putBoolean(key, value);
        // Unlike the other save overloads, booleans use apply, which returns before the value
        // reaches disk.
        editor.apply();//异步提交修改
    }

    /**
     * 获取保存的对象数据
     *
     * @param cls .
     * @return .
     */
    public <T> T get(Class<T> cls) {
        String json = getString(cls.getName());
        // A missing key gives the empty default from getString, so this returns null instead of
        // passing Gson an empty string.
        if (json.length() == 0) {
            return null;
        }
        return (T) gson.fromJson(json, cls);
    }

    /**
     * 获取保存的对象数据
     *
     * @param cls .
     * @return .
     */
    public <T> T get(Class<T> cls, String key) {
        // Same as get(Class) but under an explicit key, matching save(String, Object).
        String json = getString(key);
        if (json.length() == 0) {
            return null;
        }
        return (T) gson.fromJson(json, cls);
    }

    /**
     * 获取保存的String数据
     *
     * @param key .
     * @return .
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * 获取保存的Int数据
     *
     * @param key .
     * @return .
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 获取保存的long数据
     *
     * @param key .
     * @return .
     */
    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    /**
     * 获取保存的boolean数据
     *
     * @param key .
     * @return .
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 清除所有数据
     */
    public void clearCache() {
        if (sharedPreferences != null) {
            // Clears every key in loc_data, including values written by the static helpers, since
            // they share the same file.
            sharedPreferences.edit().clear().apply();
        }
    }

    /**
     * 获取保存数字信息
     *
     * @param context .
     * @param key     .
     * @return .
     */
    public static int getIntergerSF(Context context, String key) {
        // Opens the file itself so it works before init. It does not create gson, so the object
        // methods still need init.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Missing keys give -1 here but 0 from getInt, so the two readers differ on absent values.
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * 保存数字信息
     *
     * @param context .
     * @param key     .
     * @param value   .
     */
    public static void setIntergerSF(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Written with apply, so a read right after sees the new value in memory while the disk
        // write finishes later.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
