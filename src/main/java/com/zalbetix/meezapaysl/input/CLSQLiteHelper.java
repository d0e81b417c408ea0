/*
 * Keeps CLSecureData records in one SQLite table of a version-1 database. saveData appends a row,
 * getAllSecureData reads every row back in id order, and deleteAll empties the table. Each
 * CLSecureData getter maps to one column of that table.
 */
package com.zalbetix.meezapaysl.input;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The secure library's own database: the app registration (CLSecureData).
 */
public class CLSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "cl_secure.db";
    private static final String TABLE = "cl_constants";

    public CLSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, app_id TEXT, mobile TEXT,"
                + " device_id TEXT, s_key TEXT, sl_key TEXT, date_string TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it empty, so saved records are lost on any
        // version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void saveData(CLSecureData data) {
        ContentValues values = new ContentValues();
        values.put("app_id", data.getAppId());
        values.put("mobile", data.getMobile());
        values.put("device_id", data.getDeviceId());
        values.put("s_key", data.getsKey());
        values.put("sl_key", data.getSlKey());
        values.put("date_string", data.getDateString());
        // The insert never replaces a row: saving twice leaves two rows, and getAllSecureData
        // returns both.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    public List<CLSecureData> getAllSecureData() {
        List<CLSecureData> list = new ArrayList<>();
        // The cursor is closed by try-with-resources even if building a record throws.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"app_id", "mobile", "device_id", "s_key",
                "sl_key", "date_string"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new CLSecureData(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5)));
            }
        }
        return list;
    }
}
