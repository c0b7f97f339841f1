/*
 * Turns durations into text made of number and unit-name pairs. formatDuration splits milliseconds
 * into days, hours, minutes and seconds with the shared unitMillis table, pads each count to two
 * digits and appends the name at the same index. formatWithUnits does the same starting from
 * hours. stripLeadingZeroUnit trims leading all-zero units from that output. formatClock instead
 * takes seconds and fills string resources, choosing the resource by magnitude. The unit tables
 * are shared mutable static lists, so changing them affects every call.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DurationUtils {
    public static final DurationFormatter Companion = new DurationFormatter(null);
    /**
     * The "00" pattern pads to at least two digits but never truncates, so 100 hours prints as
     * 100.
     */
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * Each index here lines up with unitNames, and both loops rely on the day being at index 0 and
     * the second being last.
     */
    public static final ArrayList<Integer> unitMillis = CollectionsKt.arrayListOf(new Integer[]{86400000, 3600000, 60000, 1000});
    public static final ArrayList<String> unitNames = CollectionsKt.arrayListOf(new String[]{"天", "小时", "分", "秒"});

    public static final class DurationFormatter {
        public DurationFormatter() {
        }

        public DurationFormatter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArrayList<String> getUnitNames() {
            return DurationUtils.getUnitNames();
        }

        /**
         * Returns null when millis <= 0. When omitDays is set and millis is under a day, the day field is dropped.
         * Otherwise every field is printed, zeros included, e.g. 90061000 ms gives 01天01小时01分01秒.
         * Milliseconds below a second are discarded. A list shorter than the unit table leaves the
         * later numbers without a name.
         */
        public final SpannableStringBuilder formatDuration(long millis, List<String> list, boolean omitDays) {
            if (millis <= 0) {
                return null;
            }
            // A value under one day with omitDays set goes to the hour-based formatter; for
            // example, 3,725,000 ms with the default names gives 01小时02分05秒.
            if (millis < ((Number) DurationUtils.getUnitMillis().get(0)).intValue() && omitDays) {
                return formatWithUnits(millis, list);
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int size = DurationUtils.getUnitMillis().size() - 1;
            if (size >= 0) {
                int i = 0;
                while (true) {
                    // The quotient gives this unit's count, and subtracting its share leaves the
                    // remainder for the next unit. After the seconds step, any leftover
                    // milliseconds are dropped.
                    long longValue = millis / ((Number) DurationUtils.getUnitMillis().get(i)).longValue();
                    millis -= ((Number) DurationUtils.getUnitMillis().get(i)).longValue() * longValue;
                    String format = DurationUtils.getTwoDigitFormat().format(longValue);
                    spannableStringBuilder.append(format);
                    // Names are picked by unit index, so index 0 of the list must be the day name.
                    if (i < list.size()) {
                        spannableStringBuilder.append(list.get(i));
                    }
                    if (i == size) {
                        break;
                    }
                    i++;
                }
            }
            return spannableStringBuilder;
        }

        // Skips the day unit and starts from hours.
        public final SpannableStringBuilder formatWithUnits(long millis, List<String> list) {
            if (millis <= 0) {
                return null;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int size = DurationUtils.getUnitMillis().size() - 1;
            // Starting at index 1 skips days, but the list is still read at index 1 for hours, so
            // callers pass a list that includes the day name. Hours aren't capped: 90,000,000 ms
            // gives 25小时00分00秒.
            if (1 <= size) {
                int i = 1;
                while (true) {
                    long longValue = millis / ((Number) DurationUtils.getUnitMillis().get(i)).longValue();
                    String format = DurationUtils.getTwoDigitFormat().format(longValue);
                    millis -= ((Number) DurationUtils.getUnitMillis().get(i)).longValue() * longValue;
                    spannableStringBuilder.append(format);
                    if (i < list.size()) {
                        spannableStringBuilder.append(list.get(i));
                    }
                    if (i == size) {
                        break;
                    }
                    i++;
                }
            }
            return spannableStringBuilder;
        }

        /**
         * Takes seconds, not milliseconds. The format resource is chosen by size, so leading zero
         * units are left out, e.g. 3725 gives 1 hour, 2 minutes, 5 seconds. Returns "" rather than
         * null for seconds <= 0.
         */
        public final String formatClock(long seconds) {
            if (seconds <= 0) {
                return "";
            }
            if (seconds < 60) {
                // Under a minute, only the seconds are passed to the format.
                String text = DensityUtils.getString(StringIds.secondsFormat, Long.valueOf(seconds));
                return text;
            } else if (seconds < 3600) {
                String text = DensityUtils.getString(StringIds.minutesSecondsFormat, Long.valueOf(seconds / 60), Long.valueOf(seconds % 60));
                return text;
            } else if (seconds < 86400) {
                String text = DensityUtils.getString(StringIds.hoursMinutesSecondsFormat, Long.valueOf(seconds / 3600), Long.valueOf((seconds % 3600) / 60), Long.valueOf((seconds % 3600) % 60));
                return text;
            } else {
                // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
                String text = DensityUtils.getString(StringIds.daysHoursMinutesSecondsFormat, Long.valueOf(seconds / 86400), Long.valueOf((seconds % 86400) / 3600), Long.valueOf(((seconds % 86400) % 3600) / 60), Long.valueOf(((seconds % 86400) % 3600) % 60));
                return text;
            }
        }

        /**
         * Default-argument bridge: bit 2 means no list was given, so unitNames is used; bit 4
         * means omitDays defaults to false.
         */
        public static SpannableStringBuilder formatDuration$default(DurationFormatter durationFormatter, long millis, List list, boolean omitDays, int i, Object obj) {
            if ((i & 2) != 0) {
                list = durationFormatter.getUnitNames();
            }
            if ((i & 4) != 0) {
                omitDays = false;
            }
            return durationFormatter.formatDuration(millis, list, omitDays);
        }

        /**
         * Checks the unit names in table order. On the first case-sensitive match of "00" plus a
         * name, it cuts that prefix and recurses from days again. For example, 00天00小时05分03秒
         * becomes 05分03秒.
         */
        public final SpannableStringBuilder stripLeadingZeroUnit(SpannableStringBuilder spannableStringBuilder) {
            Iterator<String> iterator = getUnitNames().iterator();
            while (iterator.hasNext()) {
                String prefix = "00" + iterator.next();
                // The length check keeps at least one unit, so a bare 00秒 is returned unchanged.
                if (StringsKt.startsWith(spannableStringBuilder, prefix, false) && spannableStringBuilder.length() > prefix.length()) {
                    spannableStringBuilder = DurationUtils.Companion.stripLeadingZeroUnit((SpannableStringBuilder) spannableStringBuilder.subSequence(prefix.length(), spannableStringBuilder.length()));
                    break;
                }
            }
            return spannableStringBuilder;
        }
    }

    public static final DecimalFormat getTwoDigitFormat() {
        return twoDigitFormat;
    }

    public static final ArrayList getUnitMillis() {
        return unitMillis;
    }

    public static final ArrayList getUnitNames() {
        return unitNames;
    }
}
