/*
 * Persists simple settings in one private SharedPreferences file named properties, with get/set
 * pairs for strings, booleans, ints and comma-joined string lists. Every method does nothing and
 * returns a fallback when the context is null. Writes use commit, so each setter writes
 * synchronously and ignores the returned success flag.
 */
package com.eltavel.mba.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreferencesUtils {
    /**
     * 属性持久化
     */
    public static void setProperty(Context context ,String key,String value){
        if(context == null)
        {
            return;
        }
        Context mContext = context;
        // Mode 0 is MODE_PRIVATE. Every method here opens the same file name, so all keys share
        // one namespace, and a key written as one type must be read back as that type.
        SharedPreferences settings = mContext.getSharedPreferences("properties", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取配置
     */
    public static String getProperty(Context context,String key){
        if(context == null)
        {
            return null;
        }
        Context mContext = context;
        SharedPreferences pref = mContext.getSharedPreferences("properties", 0);
        // A missing key returns an empty string; null comes back only when the context is null.
        String proper = pref.getString(key, new String());
        return proper;
    }


    /**
     * 属性持久化
     */
    public static void setIschecked(Context context ,String key,Boolean value){
        if(context == null)
        {
            return;
        }
        Context mContext = context;
        SharedPreferences settings = mContext.getSharedPreferences("properties", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 是否勾选，默认false
     */
    public static Boolean getIschecked(Context context,String key){
        if(context == null)
        {
            // Returns null rather than false here, so unboxing the result without a check throws
            // when the context is null.
            return null;
        }
        Context mContext = context;
        SharedPreferences pref = mContext.getSharedPreferences("properties", 0);
        Boolean proper = pref.getBoolean(key, false);
        return proper;
    }

    /**
     * 属性持久化
     */
    public static void setIntValue(Context context ,String key,int value){
        if(context == null)
        {
            return;
        }
        Context mContext = context;
        SharedPreferences settings = mContext.getSharedPreferences("properties", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 获取配置，默认-1
     */
    public static int getIntValue(Context context,String key){
        if(context == null)
        {
            // -1 is both the missing-key and the null-context result, so a stored -1 cannot be
            // told apart from an absent value.
            return -1;
        }
        Context mContext = context;
        SharedPreferences pref = mContext.getSharedPreferences("properties", 0);
        int proper = pref.getInt(key, -1);
        return proper;
    }


    /**
     * 以逗号分隔保存列表
     */
    public static void setListProperty(Context context, String key, ArrayList<String> array){
        if(context == null)
        {
            return;
        }
        Context mContext = context;
        SharedPreferences settings = mContext.getSharedPreferences("properties", 0);
        SharedPreferences.Editor editor = settings.edit();
        StringBuffer buffer = new StringBuffer();
        // Joins with commas and no trailing separator: [a, b, c] becomes a,b,c, and an empty list
        // stores an empty string. Items must not contain commas, or they read back as several
        // items.
        for(int i=0; i<array.size(); i++){
            if(i != array.size()-1){
                buffer.append(array.get(i) + ",");
            }else{
                buffer.append(array.get(i));
            }
        }
        editor.putString(key, buffer.toString());
        editor.commit();
    }

    /**
     * 读取以逗号分隔保存的列表
     */
    public static ArrayList<String> getListProperty(Context context, String key){
        if(context == null)
        {
            return null;
        }
        Context mContext = context;
        SharedPreferences pref = mContext.getSharedPreferences("properties", 0);
        List<String> array = new ArrayList<String>();
        ArrayList<String> arrayList = new ArrayList<String>();
        // An absent key or an empty stored string yields an empty list, not null.
        String str = pref.getString(key, new String());
        if(str != null && str.length() > 0){
            // split drops trailing empty strings, so a stored a,b,, reads back as [a, b]; empty
            // items in the middle are kept.
            array = Arrays.asList(str.split(","));
        }
        // Copies into an ArrayList because Arrays.asList returns a fixed-size view that callers
        // could not add to.
        for(int i=0; i<array.size(); i++){
            arrayList.add(array.get(i));
        }
        return arrayList;
    }
}
