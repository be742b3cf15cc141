/*
 * Creates the local SQLite database used for chat messages, with a single table whose columns
 * cover sender and device ids, voice file location and length, and display and upload flags.
 */
package com.km.hm_cn_hm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannotia.lannotia360.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class ChatMessageDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "KM_CHAT";
    public static final String TABLE_NAME = "chat_message";


    public ChatMessageDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses the fixed database name; the null factory makes SQLiteOpenHelper use its default cursor
     * factory.
     */
    public ChatMessageDbHelper(Context context, int version) {
        this(context, DATABASE_NAME, null, version);
    }


    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, so the table is
     * built once on first open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.e("onCreate!!!!!!!");
        String sql = "create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + "timeDateStr text," + "timestamp long," + "userId text," + "watchId text," +
                "voiceDataUrl text," + "voiceLocalPath text,voiceDuration integer,contentType" +
                " integer,layoutType integer,showTimeFlag integer,uploadState integer,headPicUrl text)";
        // For any non-null db the instanceof test is true, so the statement runs through
        // NBSSQLiteInstrumentation.execSQL.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    /**
     * With an empty body, raising the version passed to the constructor leaves the existing table
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
