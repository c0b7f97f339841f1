/*
 * Splits a remaining duration in milliseconds into whole counts per unit and turns those counts
 * into styled text. splitDuration takes a list of unit sizes, largest first. Its array goes to
 * formatDuration with the same unit list, the separator labels and a HidePolicy. formatDuration
 * zero-pads each shown count and may wrap its digits in a span. The static lists pair up as
 * defaults: four units from day to second with three labels, or three units from hour to second
 * with two colons.
 */
package com.zendador.max.widget.text.countdowntimer;

import android.text.SpannableStringBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import unnamed.RoundedBackgroundSpan;
import unnamed.SpanFactory;

public final class CountDownFormat {
    public static final CountDownHelper helper = new CountDownHelper(null);
    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * Day, hour, minute and second in milliseconds, largest first; the order matters because each
     * count is taken from what the larger units leave over.
     */
    public static final ArrayList<Integer> unitMillis = CollectionsKt.arrayListOf(86400000, 3600000, 60000, 1000);
    public static final ArrayList<String> unitLabels = CollectionsKt.arrayListOf(" 天 ", ":", ":");
    public static final ArrayList<Integer> shortUnitMillis = CollectionsKt.arrayListOf(3600000, 60000, 1000);
    public static final ArrayList<String> colonSeparators = CollectionsKt.arrayListOf(":", ":");

    public static final class CountDownHelper {
        public CountDownHelper() {
        }

        public CountDownHelper(DefaultConstructorMarker defaultArgsMarker) {
            this();
        }

        /**
         * Each unit takes as many whole copies as fit in the remainder, then the remainder
         * shrinks; anything below the last unit is dropped. With the four default units, 90061000
         * ms gives [1, 1, 1, 1]. Zero or negative input returns null, which callers read as
         * finished; an empty unit list gives an empty array.
         */
        public final int[] splitDuration(long timeDifferenceMillis, ArrayList<Integer> unitMillis) {
            if (timeDifferenceMillis <= 0) {
                return null;
            }
            int i = 0;
            int[] result = new int[unitMillis.size()];
            int last = unitMillis.size() - 1;
            if (0 <= last) {
                while (true) {
                    long calculateResult = timeDifferenceMillis / unitMillis.get(i).longValue();
                    result[i] = (int) calculateResult;
                    timeDifferenceMillis -= calculateResult * unitMillis.get(i).longValue();
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            return result;
        }

        // Zero values of the leading units are hidden according to the policy.
        public final boolean shouldShowUnit(int unitIndex, int current, HidePolicy hidePolicy) {
            // A nonzero count is always shown; only zero counts depend on the policy.
            switch (hidePolicy) {
                case DEFAULT:
                    return true;
                // NO_AUTO hides a zero at any index, so [1, 0, 5, 0] shows only the first and
                // third counts.
                case NO_AUTO:
                    if (current > 0) {
                        return true;
                    }
                    return false;
                // NO_FIRST, NO_SECOND and NO_THIRD hide a zero only at an index below 1, 2 or 3.
                // Each index is judged alone, so under NO_SECOND a zero hour is hidden even after
                // a nonzero day.
                case NO_FIRST:
                    if (current > 0 || unitIndex >= 1) {
                        return true;
                    }
                    return false;
                case NO_SECOND:
                    if (current > 0 || unitIndex >= 2) {
                        return true;
                    }
                    return false;
                case NO_THIRD:
                    if (current > 0 || unitIndex >= 3) {
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        /**
         * Walks the unit list, not splitTime, so splitTime needs at least as many entries. Counts
         * are padded to two digits (7 gives "07", 123 stays "123"). A label follows only if one
         * exists at that index, so with four units and three labels the last count ends the text.
         * A hidden count drops its label too.
         */
        public final SpannableStringBuilder formatDuration(int[] splitTime, List<String> unitTexts, ArrayList<Integer> unitMillis, HidePolicy hidePolicy, RoundedBackgroundSpan unitSpan) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            int i = 0;
            int last = unitMillis.size() - 1;
            if (0 <= last) {
                while (true) {
                    if (shouldShowUnit(i, splitTime[i], hidePolicy)) {
                        String text = CountDownFormat.twoDigitFormat.format(Integer.valueOf(splitTime[i]));
                        stringBuilder.append((CharSequence) text);
                        if (unitSpan != null) {
                            // The span covers only the digits just appended, not the label; 17 is
                            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                            stringBuilder.setSpan(SpanFactory.Creator.create(unitSpan), stringBuilder.length() - text.length(), stringBuilder.length(), 17);
                        }
                        if (i < unitTexts.size()) {
                            stringBuilder.append((CharSequence) unitTexts.get(i));
                        }
                    }
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            return stringBuilder;
        }

        /**
         * Each getter returns the shared static list itself, so a change made through it reaches
         * every user of the defaults.
         */
        public final ArrayList<Integer> getUnitMillis() {
            return CountDownFormat.unitMillis;
        }

        public final ArrayList<Integer> getShortUnitMillis() {
            return CountDownFormat.shortUnitMillis;
        }

        public final ArrayList<String> getColonSeparators() {
            return CountDownFormat.colonSeparators;
        }

        public final ArrayList<String> getUnitLabels() {
            return CountDownFormat.unitLabels;
        }
    }

    public enum HidePolicy {
        DEFAULT,
        NO_FIRST,
        NO_SECOND,
        NO_THIRD,
        NO_AUTO
    }

}
