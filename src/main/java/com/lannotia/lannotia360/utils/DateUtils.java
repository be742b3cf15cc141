/*
 * Converts, compares and shifts dates in the default time zone. formatDateByString() tries
 * PATTERNS in order and underlies compare(), and getBeforeDay() and getAfterDay() share addDays().
 */
package com.lannotia.lannotia360.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /** 可解析的格式：服务器的 "yyyy-MM-dd HH:mm:ss"、页面拼出的 "yyyy-M-d HH:mm:ss"、ISO 的 "T" 分隔和仅日期 */
    private static final String[] PATTERNS = {"yyyy-M-d H:m:s", "yyyy-M-d'T'H:m:s", "yyyy-M-d H:m", "yyyy-M-d"};

    /** 前一天 */
    public static Date getBeforeDay(Date date) {
        return addDays(date, -1);
    }

    /** 后一天 */
    public static Date getAfterDay(Date date) {
        return addDays(date, 1);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 字符串转日期
     *
     * @return 无法解析时返回 null
     */
    public static Date formatDateByString(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        int dot = value.indexOf('.');
        // The text is cut at its first dot, dropping fractional seconds, because none of the
        // patterns has a millisecond field.
        if (dot > 0) {
            // 去掉毫秒
            value = value.substring(0, dot);
        }
        for (String pattern : PATTERNS) {
            // A new formatter is made per attempt because SimpleDateFormat is not thread-safe.
            // Non-lenient parsing rejects values such as month 13, and parse(String) ignores any
            // text left after a full match.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** 是否同一天 */
    public static boolean isSameDay(Date one, Date other) {
        if (one == null || other == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(one);
        Calendar b = Calendar.getInstance();
        b.setTime(other);
        // Compares year and day of year in the default time zone, so two instants on either side
        // of local midnight count as different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** 日期转 "yyyy-MM-dd" */
    public static String formatDateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 比较两个时间（"yyyy-M-d HH:mm:ss"）
     *
     * @return first 早于 second 时为 true
     */
    public static boolean compare(String first, String second) {
        Date a = formatDateByString(first);
        Date b = formatDateByString(second);
        // Returns false when either text fails to parse, and also when the two times are equal.
        return a != null && b != null && a.before(b);
    }
}
