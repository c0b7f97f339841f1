/*
 * Formats Date objects and epoch milliseconds with SimpleDateFormat objects cached per thread and
 * per pattern string. getFormat looks in the calling thread's own map and creates and stores a
 * formatter on the first use of a pattern, so a formatter it returns is never shared between
 * threads. format2 and formatMillis both go through it.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DateFormatUtils {

    public static String format2(Date d, @NonNull String format) {
        return getFormat(format).format(d);
    }

    /**
     * A threadLocal will own a map of SimpleDateFormat
     * SimpleDateFormat 是线程不安全的
     */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw before anything is stored.
     * Repeated calls with the same pattern on one thread return the same object.
     */
    public static SimpleDateFormat getFormat(String format) {
        Map<String, SimpleDateFormat> formatMap = formatCache.get();
        SimpleDateFormat formatObj = formatMap.get(format);
        if (formatObj == null) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat temp = new SimpleDateFormat(format);
            formatObj = temp;
            formatMap.put(format, formatObj);
        }
        return formatObj;
    }

    /**
     * 根据时间和格式获取格式化后的日期字符串
     */
    public static String formatMillis(long milli, @NonNull String format) {
        return formatMillisWith(milli, getFormat(format));
    }

    /**
     * 根据时间和 DateFormat 获取格式化后的日期字符串
     */
    public static String formatMillisWith(long milli, @NonNull DateFormat formatObj) {
        // milli counts milliseconds since the epoch, so 0 formats as the epoch instant in the
        // formatter's time zone.
        return formatObj.format(new Date(milli));
    }
}
