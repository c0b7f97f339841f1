/*
 * Converts between Date and UTC text of the form yyyy-MM-dd'T'HH:mm:ss.SSS'Z', reporting null
 * input and unparseable text as JSONException. Each thread gets its own SimpleDateFormat because
 * that class keeps mutable state and is not safe to share across threads.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public final class IsoDateUtils {
    // ISO 8601 format with milliseconds, in UTC
    public static final ThreadLocal<DateFormat> isoFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            // The trailing Z is a literal, so parsing accepts only a literal Z and never a numeric
            // offset; e.g. the epoch formats as 1970-01-01T00:00:00.000Z.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    public static void checkNotNull(Object object) throws JSONException {
        if (object == null) {
            throw new JSONException("date cannot be null");
        }
    }

    public static Date parseIso(String date) throws JSONException {
        checkNotNull(date);
        try {
            // Text that does not match the pattern, for example one lacking the millisecond part,
            // raises ParseException, which is rethrown as JSONException with the same message.
            return isoFormat.get().parse(date);
        } catch (ParseException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public static String formatIso(Date date) throws JSONException {
        checkNotNull(date);
        return isoFormat.get().format(date);
    }
}
