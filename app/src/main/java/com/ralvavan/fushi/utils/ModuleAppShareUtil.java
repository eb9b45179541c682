/*
 * Reads and writes single typed values in a named SharedPreferences file. The getters call the
 * platform getter directly and return the caller's default when the key is absent. Every put
 * method and remove wrap one key and value in a ContentValues and hand it to commit, which turns
 * each entry into an editor call and then saves. clear skips the editor and deletes the whole
 * named file.
 */
package com.ralvavan.fushi.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

/**
 * Static helpers over named SharedPreferences files. Every call names the file and opens it
 * with MODE_PRIVATE, so reads and writes reach the same file.
 */
public class ModuleAppShareUtil {

    /**
     * commit adds this key to every ContentValues to carry the file name, then skips it. A caller
     * key with this same text is therefore overwritten and never stored.
     */
    private static final String PREFERENCE_NAME = "preference_name";
    private static Uri BASE_URI;

    public static String getString(Context context, String preferenceName, String key, String defaultStr) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key , defaultStr);
    }

    public static long getLong(Context context, String preferenceName, String key, long defaultLong) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getLong(key, defaultLong);
    }

    public static float getFloat(Context context, String preferenceName, String key, float defaultFloat) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getFloat(key, defaultFloat);
    }

    public static boolean getBoolean(Context context, String preferenceName, String key, boolean defaultBoolean) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getBoolean(key, defaultBoolean);

    }

    public static int getInt(Context context, String preferenceName, String key, int defaultInt) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getInt(key, defaultInt);

    }
    
    public static boolean contains(Context context, String preferenceName, String key) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * Applies each entry through one editor and saves once, so a batch lands together. Any
     * exception is caught and printed, including the IllegalArgumentException for an unsupported
     * value type. The save is then skipped, nothing from the batch is written, and the caller gets
     * no signal.
     */
    private static void commit(Context context, String preferenceName, ContentValues contentValues){
        try{
            contentValues.put(PREFERENCE_NAME, preferenceName);
            SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (Map.Entry<String, Object> item : contentValues.valueSet()) {
                String key = item.getKey();
                if (!PREFERENCE_NAME.equals(key)) {
                    Object value = item.getValue();
                    // A null value means removal. remove relies on this, and putString with a null
                    // value also removes the key.
                    if (value == null) {
                        editor.remove(key);
                    } else if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else {
                        // ContentValues can also hold types such as Double, Short, Byte or byte[],
                        // which SharedPreferences cannot store.
                        throw new IllegalArgumentException();
                    }
                }
            }

            // apply updates memory at once and writes to disk in the background. commit writes
            // synchronously and is used only on Froyo (API 8) and older, where apply does not
            // exist.
            if(android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.FROYO){
                editor.apply();
            }else{
                editor.commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void putString(Context context, String preferenceName, String key, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key,value);
        commit(context, preferenceName, contentValues);
    }

    public static void putLong(Context context, String preferenceName, String key, long value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key,value);
        commit(context, preferenceName, contentValues);
    }

    public static void putBoolean(Context context, String preferenceName, String key, boolean value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key,value);
        commit(context, preferenceName, contentValues);
    }

    public static void putInt(Context context, String preferenceName, String key, int value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key,value);
        commit(context, preferenceName, contentValues);
    }

    public static void putFloat(Context context, String preferenceName, String key, float value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key,value);
        commit(context, preferenceName, contentValues);
    }

    /**
     * Sends a null entry so that commit issues editor.remove for the key.
     */
    public static void remove(Context context, String preferenceName, String key) {
        ContentValues values = new ContentValues();
        values.putNull(key);
        commit(context, preferenceName, values);
    }

    /**
     * Removes the file itself through Context.deleteSharedPreferences, which needs API 24; no
     * editor is involved.
     */
    public static void clear(Context context, String preferenceName) {
        context.deleteSharedPreferences(preferenceName);
    }

}
