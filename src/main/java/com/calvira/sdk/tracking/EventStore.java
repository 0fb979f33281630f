/*
 * Persists events in one SQLite file per type, named after the type, so Tracking uses
 * xj_tracking.db. Callers insert a row, read the oldest rows with queryBatch, and delete each row
 * by id once the server accepts it. getInstance hands out one helper per type, so all callers
 * share its database.
 */
package com.calvira.sdk.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Events waiting for upload, one SQLite database per ReportType. A row stays until the server
 * accepts it (code 100), so the heartbeat resends what failed or was kept back.
 */
public class EventStore extends SQLiteOpenHelper {

    public static final String TABLE = "records";

    /**
     * Keyed by type; creation is guarded by locking this map, and reads go straight to it.
     */
    public static ConcurrentHashMap<Config2.ReportType, EventStore> instances = new ConcurrentHashMap<>();

    /**
     * Rows read by queryBatch: their ids and their events, in the same order.
     */
    public static class EventBatch {
        public List<Long> records = new ArrayList<>();
        public Collection<JSONObject> data = new ArrayList<>();
    }

    public EventStore(Context context, Config2.ReportType type) {
        // The application context keeps the helper from holding an activity; version 1 means
        // onCreate runs only when the file is new.
        super(context.getApplicationContext(), "xj_" + type.name().toLowerCase() + ".db", null, 1);
    }

    public static EventStore getInstance(Context context, Config2.ReportType type) {
        // The check and the put share one lock, so two threads cannot create two helpers for the
        // same type.
        synchronized (instances) {
            if (!instances.containsKey(type)) {
                instances.put(type, new EventStore(context, type));
            }
        }
        return instances.get(type);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are never reused, so ordering by _id gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " what TEXT, value BLOB, priority INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @param values what (event name), value (UTF-8 event JSON), priority (1 = being sent now)
     * @return the new row id, or -1 on failure
     */
    public long insert(ContentValues values) {
        return getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The oldest count rows. A row whose value is not JSON is still listed in records, so a
     * successful upload removes it too.
     */
    public EventBatch queryBatch(int count) {
        EventBatch batch = new EventBatch();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT _id, value FROM " + TABLE + " ORDER BY _id LIMIT ?",
                new String[]{String.valueOf(count)});
        try {
            while (cursor.moveToNext()) {
                batch.records.add(cursor.getLong(0));
                byte[] value = cursor.getBlob(1);
                try {
                    batch.data.add(new JSONObject(new String(value, "UTF-8")));
                } catch (Exception e) {
                    // After a bad row, records holds one more entry than data, so positions in the
                    // two lists no longer line up.
                    TrackingUtil.logDebug("TrackingIO", "bad stored record " + cursor.getLong(0));
                }
            }
        } finally {
            cursor.close();
        }
        return batch;
    }

    public void remove(long rowId) {
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(rowId)});
    }
}
