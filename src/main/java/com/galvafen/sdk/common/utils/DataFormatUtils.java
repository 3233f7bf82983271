/*
 * Converts a value to the type of a supplied default, falling back to that default when conversion
 * fails, and formats millisecond timestamps.
 */
package com.galvafen.sdk.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数据格式转换
 */
public class DataFormatUtils {

    /**
     * 把 value 转成 defValue 的类型（String、Integer、Long、Float、Double、Boolean）。
     * value 为 null 或无法转换时返回 defValue。
     */
    @SuppressWarnings("unchecked")
    public static <T> T obj2Basis(Object value, T defValue) {
        if (value == null) {
            return defValue;
        }
        // The parsers see the trimmed text, so " 12 " with an Integer default gives 12. The String
        // branch, however, returns the untrimmed text.
        String text = value.toString().trim();
        try {
            if (defValue instanceof String) {
                return (T) value.toString();
            } else if (defValue instanceof Integer) {
                // A Number is converted without parsing and truncated, so 3.7 with an Integer
                // default gives 3. The text "3.7" fails to parse and gives the default.
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text));
            } else if (defValue instanceof Double) {
                return (T) Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text));
            } else if (defValue instanceof Boolean) {
                // parseBoolean never throws: any text other than "true", in any letter case, gives
                // false rather than the default.
                return (T) Boolean.valueOf(value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(text));
            }
            // Any other default type, or a null default, returns the value unchanged.
            return (T) value;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 毫秒时间戳按 pattern 格式化，例如 "yyyy-MM-dd HH:mm"
     */
    public static String formatTimeStamp(long millis, String pattern) {
        // A new formatter is made on each call because a SimpleDateFormat cannot be shared across
        // threads. The default locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
