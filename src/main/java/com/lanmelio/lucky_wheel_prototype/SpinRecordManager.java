/*
 * Keeps a history of spin records as one JSON array in a private SharedPreferences file, newest
 * first and capped at 100 entries. Every read parses the whole stored string with Gson and every
 * add rewrites it; errors are logged, and reads fall back to an empty list.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpinRecordManager {
    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    private final int MAX_RECORDS = 100;
    private final String RECORDS_KEY = "spin_records";

    public SpinRecordManager(Context context) {
        super();
        this.sharedPreferences = context.getSharedPreferences("spin_records_prefs", Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    public final void addRecord(SpinRecord record) {
        try {
            // Copied into an ArrayList because getAllRecords can return an immutable empty list.
            // At 100 stored records the last one is removed and the new one inserted at index 0,
            // so the size stays at 100.
            List<SpinRecord> records = new ArrayList<>(getAllRecords());
            // Newest first; drop the oldest when full
            if (records.size() >= MAX_RECORDS) {
                records.remove(records.size() - 1);
            }
            records.add(0, record);
            saveRecords(records);
        } catch (Exception e) {
            Log.e("SpinRecordManager", "添加记录失败: " + e.getMessage());
        }
    }

    public final List<SpinRecord> getAllRecords() {
        List<SpinRecord> emptyRecords = Collections.emptyList();
        try {
            String json = sharedPreferences.getString(RECORDS_KEY, null);
            if (json == null) {
                return emptyRecords;
            }
            Type type = new TypeToken<List<? extends SpinRecord>>() {}.getType();
            List<SpinRecord> records = gson.fromJson(json, type);
            // A stored JSON null parses to null, which is mapped to the empty list as well.
            return records != null ? records : emptyRecords;
        } catch (Exception e) {
            Log.e("SpinRecordManager", "获取记录失败: " + e.getMessage());
            return emptyRecords;
        }
    }

    public final List<SpinRecord> getRecentRecords(int count) {
        List<SpinRecord> allRecords = getAllRecords();
        // Returns a subList view of the freshly parsed list, so changes made through it reach only
        // that copy, not the stored records.
        return allRecords.size() > count ? allRecords.subList(0, count) : allRecords;
    }

    public final void clearAllRecords() {
        try {
            sharedPreferences.edit().remove(RECORDS_KEY).apply();
        } catch (Exception e) {
            Log.e("SpinRecordManager", "清空记录失败: " + e.getMessage());
        }
    }

    public final int generateRecordId() {
        // Current time in milliseconds modulo Integer.MAX_VALUE, giving a value from 0 to
        // 2147483646; two calls within the same millisecond return the same id.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    private final void saveRecords(List<SpinRecord> records) {
        try {
            String json = gson.toJson(records);
            sharedPreferences.edit().putString(RECORDS_KEY, json).apply();
        } catch (Exception e) {
            Log.e("SpinRecordManager", "保存记录失败: " + e.getMessage());
        }
    }
}
