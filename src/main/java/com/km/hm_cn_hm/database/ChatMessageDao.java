/*
 * Saves and reads voice messages for one account (userId) and one watch (watchId) through
 * ChatMessageDbHelper. insert, update and saveServerMessages (when it adds rows) end by
 * recomputing showTimeFlag across the whole conversation, so the time headers match the current
 * order. Reads are ordered by timestamp and then _id. since returns everything from a point on,
 * and before pages backwards a fixed count at a time. values and read map ChatMessage fields to
 * columns and must name the same columns.
 */
package com.km.hm_cn_hm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.km.hm_cn_hm.model.ChatMessage;
import com.km.hm_cn_hm.model.ServerChatMessage;
import com.km.hm_cn_hm.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 语音消息的本机记录（ChatMessageDbHelper 的表 chat_message）：一个账号与一只手表的对话，按时间排序
 */
public class ChatMessageDao {

    private static final int DB_VERSION = 1;
    /**
     * Used by every query here; the args must list the account first, then the watch id.
     */
    private static final String WHERE_CHAT = "userId=? and watchId=?";

    private final ChatMessageDbHelper mHelper;

    public ChatMessageDao(Context context) {
        // Uses the application context so the helper does not keep an Activity alive.
        mHelper = new ChatMessageDbHelper(context.getApplicationContext(), DB_VERSION);
    }

    /**
     * Minute precision in the device's default time zone.
     */
    public static String timeText(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }

    /** 新增一条，填好 id */
    public void insert(ChatMessage message) {
        // timeDateStr is always derived from timestamp here, so callers only need to set
        // timestamp.
        message.timeDateStr = timeText(message.timestamp);
        // SQLiteDatabase.insert returns -1 on failure, and that becomes the message id.
        message.id = mHelper.getWritableDatabase().insert(ChatMessageDbHelper.TABLE_NAME, null, values(message));
        // A new message can change whether its neighbours show a time, so all flags of the
        // conversation are redone.
        refreshTimeFlags(message.userId, message.watchId);
    }

    public void update(ChatMessage message) {
        message.timeDateStr = timeText(message.timestamp);
        // Matches on _id, so the message must come from insert or a read to carry a valid id.
        mHelper.getWritableDatabase().update(ChatMessageDbHelper.TABLE_NAME, values(message), "_id=?",
                new String[]{String.valueOf(message.id)});
        // A changed timestamp can move the message in the order, so the flags are recomputed.
        refreshTimeFlags(message.userId, message.watchId);
    }

    /** 存下服务器上的消息中本机还没有的（按语音地址认），返回新存的条数 */
    public int saveServerMessages(String account, String imei, List<ServerChatMessage> list) {
        int added = 0;
        SQLiteDatabase db = mHelper.getWritableDatabase();
        for (ServerChatMessage server : list) {
            // A server message is known if the same account, watch and voiceDataUrl already exist,
            // including rows saved locally with that URL.
            Cursor cursor = db.query(ChatMessageDbHelper.TABLE_NAME, new String[]{"_id"},
                    WHERE_CHAT + " and voiceDataUrl=?", new String[]{account, imei, server.voiceDataUrl}, null, null, null);
            boolean known = cursor.moveToFirst();
            cursor.close();
            if (known) {
                continue;
            }
            ChatMessage message = new ChatMessage();
            message.timestamp = server.timestamp;
            message.timeDateStr = timeText(server.timestamp);
            message.userId = account;
            message.watchId = imei;
            message.voiceDataUrl = server.voiceDataUrl;
            message.voiceDuration = server.voiceDuration;
            message.contentType = Constants.ContentType.VOICE;
            // Messages sent by this account go on the right, and all others on the left.
            message.layoutType = account.equals(server.userId) ? Constants.LayoutType.RIGHT : Constants.LayoutType.LEFT;
            message.uploadState = ChatMessage.UPLOADED;
            // This row keeps the showTimeFlag of a fresh ChatMessage until refreshTimeFlags runs
            // after the loop.
            message.id = db.insert(ChatMessageDbHelper.TABLE_NAME, null, values(message));
            added++;
        }
        // Flags are recomputed once for the whole batch, and not at all when nothing new was
        // stored.
        if (added > 0) {
            refreshTimeFlags(account, imei);
        }
        return added;
    }

    /** 从 timestamp 起（含）的全部消息，旧的在前 */
    public List<ChatMessage> since(String account, String imei, long timestamp) {
        return query(WHERE_CHAT + " and timestamp>=?", new String[]{account, imei, String.valueOf(timestamp)}, null);
    }

    /** timestamp 之前（不含）最近的 count 条，旧的在前；timestamp <= 0 表示到现在 */
    public List<ChatMessage> before(String account, String imei, long timestamp, int count) {
        // With timestamp <= 0 there is no upper bound, so the newest count messages come back.
        // Example: count 20 with a timestamp T returns the 20 latest messages strictly before T,
        // oldest first.
        return timestamp <= 0
                ? query(WHERE_CHAT, new String[]{account, imei}, String.valueOf(count))
                : query(WHERE_CHAT + " and timestamp<?", new String[]{account, imei, String.valueOf(timestamp)}, String.valueOf(count));
    }

    /** limit 为 null 时正序取全部；否则取最新的 limit 条再转成正序 */
    private List<ChatMessage> query(String where, String[] args, String limit) {
        // With a limit, sorting newest first lets LIMIT keep the latest rows, and the reverse
        // below restores oldest-first. _id orders messages with equal timestamps.
        Cursor cursor = mHelper.getReadableDatabase().query(ChatMessageDbHelper.TABLE_NAME, null, where, args, null, null,
                limit == null ? "timestamp asc, _id asc" : "timestamp desc, _id desc", limit);
        List<ChatMessage> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(read(cursor));
        }
        cursor.close();
        if (limit != null) {
            Collections.reverse(list);
        }
        return list;
    }

    /** 与上一条相隔 Constants.CHAT_MSG_TIME_SHOW_SPACE 以上（或是第一条）的消息显示时间 */
    private void refreshTimeFlags(String account, String imei) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Cursor cursor = db.query(ChatMessageDbHelper.TABLE_NAME, new String[]{"_id", "timestamp", "showTimeFlag"}, WHERE_CHAT,
                new String[]{account, imei}, null, null, "timestamp asc, _id asc");
        // Marks that no earlier row exists, so the first row always gets 1. It is tested first, so
        // time - previous never runs against it.
        long previous = Long.MIN_VALUE;
        while (cursor.moveToNext()) {
            long time = cursor.getLong(1);
            // Each row is compared with the row just before it. With space S, rows at t, t+S-1 and
            // t+2S-1 get 1, 0 and 1.
            int flag = previous == Long.MIN_VALUE || time - previous >= Constants.CHAT_MSG_TIME_SHOW_SPACE ? 1 : 0;
            // Only changed flags are written, so a refresh that changes nothing does no updates.
            if (flag != cursor.getInt(2)) {
                ContentValues values = new ContentValues();
                values.put("showTimeFlag", flag);
                db.update(ChatMessageDbHelper.TABLE_NAME, values, "_id=?", new String[]{String.valueOf(cursor.getLong(0))});
            }
            previous = time;
        }
        cursor.close();
    }

    /**
     * _id is left out, so insert lets SQLite assign it and update never changes it.
     */
    private static ContentValues values(ChatMessage m) {
        ContentValues values = new ContentValues();
        values.put("timeDateStr", m.timeDateStr);
        values.put("timestamp", m.timestamp);
        values.put("userId", m.userId);
        values.put("watchId", m.watchId);
        values.put("voiceDataUrl", m.voiceDataUrl);
        values.put("voiceLocalPath", m.voiceLocalPath);
        values.put("voiceDuration", m.voiceDuration);
        values.put("contentType", m.contentType);
        values.put("layoutType", m.layoutType);
        values.put("showTimeFlag", m.showTimeFlag);
        values.put("uploadState", m.uploadState);
        values.put("headPicUrl", m.headPicUrl);
        return values;
    }

    /**
     * Columns are found by name, so any query returning all columns works. getColumnIndexOrThrow
     * throws if a column is absent.
     */
    private static ChatMessage read(Cursor c) {
        ChatMessage m = new ChatMessage();
        m.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        m.timeDateStr = c.getString(c.getColumnIndexOrThrow("timeDateStr"));
        m.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
        m.userId = c.getString(c.getColumnIndexOrThrow("userId"));
        m.watchId = c.getString(c.getColumnIndexOrThrow("watchId"));
        m.voiceDataUrl = c.getString(c.getColumnIndexOrThrow("voiceDataUrl"));
        m.voiceLocalPath = c.getString(c.getColumnIndexOrThrow("voiceLocalPath"));
        m.voiceDuration = c.getInt(c.getColumnIndexOrThrow("voiceDuration"));
        m.contentType = c.getInt(c.getColumnIndexOrThrow("contentType"));
        m.layoutType = c.getInt(c.getColumnIndexOrThrow("layoutType"));
        m.showTimeFlag = c.getInt(c.getColumnIndexOrThrow("showTimeFlag"));
        m.uploadState = c.getInt(c.getColumnIndexOrThrow("uploadState"));
        m.headPicUrl = c.getString(c.getColumnIndexOrThrow("headPicUrl"));
        return m;
    }
}
