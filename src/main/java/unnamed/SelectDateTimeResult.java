/*
 * Turns a picker type and its chosen fields into a start and end instant, and into display text.
 * The constructor picks the config to read, the given one or DefaultPickerConfig.INSTANCE when
 * that is null. It then fills startDate and endDate according to the type's case. getDisplayText
 * later formats fields from that config, and one of its cases reads the stored dates. Config
 * months are 1-based and are shifted to the calendar's 0-based months. Equality, hashing and
 * toString use only the type and the passed-in config.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class SelectDateTimeResult {
    /**
     * Both stay null when the type matches no constructor case; they are set once in the
     * constructor and do not follow later changes to the config.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Config that getDisplayText reads; pickerConfig below is the one passed in and may be null.
     */
    public PickerConfig config;
    public final DateSelectType pickerTypeEnum;
    /**
     * Mutable and used by equals and hashCode, so changing it while the result sits in a hash set
     * or map makes it unfindable there.
     */
    public PickerConfig pickerConfig;

    public SelectDateTimeResult(DateSelectType pickerTypeEnum, PickerConfig pickerConfig) {
        this.pickerTypeEnum = pickerTypeEnum;
        this.pickerConfig = pickerConfig;
        // The fallback applies only to config; pickerConfig keeps the null, and equals and
        // hashCode see that null.
        this.config = DefaultPickerConfig.INSTANCE;
        if (this.pickerConfig != null) {
            this.config = this.pickerConfig;
        }
        // Case numbers come from the switch-map array, not from ordinal() directly.
        switch (SelectTypeSwitchMap.$SwitchMap$unnamed$SelectType[this.pickerTypeEnum.ordinal()]) {
            case 1:
            case 2:
                // Whole day: the three-field constructor gives midnight, and set then moves to
                // 23:59:59 of the same day, with milliseconds still 0. Config month 3 becomes
                // calendar month 2, March.
                GregorianCalendar gregorianCalendar = new GregorianCalendar(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay());
                this.startDate = gregorianCalendar.getTime();
                gregorianCalendar.set(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay(), 23, 59, 59);
                this.endDate = gregorianCalendar.getTime();
                break;
            case 3:
                this.startDate = WeekCalendar.INSTANCE.dateOfWeek(this.config.getYear(), this.config.getWeek());
                // The end is the last whole second of the week's Sunday.
                this.endDate = WeekCalendar.INSTANCE.endDate(this.config.getYear(), this.config.getWeek());
                break;
            case 4:
                PeriodDates periodDates = PeriodDates.INSTANCE;
                // Receives month - 1, the same shift the calendar cases use.
                this.startDate = periodDates.monthStart(this.config.getYear(), this.config.getMonth() - 1);
                this.endDate = periodDates.monthEnd(this.config.getYear(), this.config.getMonth() - 1);
                break;
            case 5:
                PeriodDates periodDates2 = PeriodDates.INSTANCE;
                // The quarter is passed unshifted, unlike the month.
                this.startDate = periodDates2.quarterStart(this.config.getYear(), this.config.getQuarter());
                this.endDate = periodDates2.quarterEnd(this.config.getYear(), this.config.getQuarter());
                break;
            case 6:
            case 7:
                // Start and end are the same instant, down to the second.
                GregorianCalendar gregorianCalendar2 = new GregorianCalendar(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay(), this.config.getHour(), this.config.getMinute(), this.config.getSecond());
                this.startDate = gregorianCalendar2.getTime();
                this.endDate = gregorianCalendar2.getTime();
                break;
            case 8:
                // Covers one whole minute, second 0 through 59.
                GregorianCalendar gregorianCalendar3 = new GregorianCalendar(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay(), this.config.getHour(), this.config.getMinute(), 0);
                this.startDate = gregorianCalendar3.getTime();
                gregorianCalendar3.set(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay(), this.config.getHour(), this.config.getMinute(), 59);
                this.endDate = gregorianCalendar3.getTime();
                break;
            case 9:
                int startHour = this.config.getHour();
                int startMinute = this.config.getMinute();
                // Hour 9, minute 45 and interval 30 give 75, so the end is hour 10, minute 15,
                // second 59. A sum of exactly 60 does not carry here; the lenient calendar then
                // rolls minute 60 into minute 0 of the next hour, and an end hour past 23 rolls
                // into the next day.
                int endMinute = this.config.getMinute() + this.config.getTimeIntervalMinute();
                // Minutes past the hour carry over into the end hour
                int endHour = endMinute > 60 ? (endMinute / 60) + startHour : startHour;
                if (endMinute > 60) {
                    endMinute %= 60;
                }
                // Start keeps second 0 and end second 59, so the range takes in the whole end
                // minute.
                this.startDate = new GregorianCalendar(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay(), startHour, startMinute, 0).getTime();
                this.endDate = new GregorianCalendar(this.config.getYear(), this.config.getMonth() - 1, this.config.getDay(), endHour, endMinute, 59).getTime();
                break;
        }
    }

    /**
     * Each case loads a pattern from the config's application context and formats config fields
     * into it; with no context the result is "" rather than null. Case numbers come from a
     * separate switch-map array from the constructor's, so a number here need not name the same
     * type there. Values the map leaves unmatched reach default and throw
     * NoWhenBranchMatchedException.
     */
    public final String getDisplayText() {
        String datePattern;
        String weekRangePattern;
        String monthDayPattern;
        String yearMonthPattern;
        String yearQuarterPattern;
        String timePattern;
        String minuteSecondPattern;
        String hourMinutePattern;
        String displayText = "";
        switch (SelectTypeSwitchMap.$SwitchMap$unnamed$SelectType$[this.pickerTypeEnum.ordinal()]) {
            case 1:
                Context context = this.config.getApplication();
                if (context != null) {
                    datePattern = context.getString(PickerStrings.dateFormat);
                } else {
                    datePattern = null;
                }
                if (datePattern != null) {
                    // The pattern receives year, month and day as integers, with the month still
                    // 1-based as picked.
                    String format = String.format(datePattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getYear()), Integer.valueOf(this.config.getMonth()), Integer.valueOf(this.config.getDay())}, 3));
                    if (format != null) {
                        displayText = format;
                    }
                }
                return displayText;
            case 2:
                // Reads the stored startDate and endDate, so it depends on the constructor having
                // set them; calendar months are 0-based, hence the + 1.
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTime(this.startDate);
                int startMonth = gregorianCalendar.get(Calendar.MONTH) + 1;
                int startDay = gregorianCalendar.get(Calendar.DAY_OF_MONTH);
                gregorianCalendar.setTime(this.endDate);
                int endMonth = gregorianCalendar.get(Calendar.MONTH) + 1;
                int endDay = gregorianCalendar.get(Calendar.DAY_OF_MONTH);
                Context context2 = this.config.getApplication();
                if (context2 != null) {
                    weekRangePattern = context2.getString(PickerStrings.weekRangeFormat);
                } else {
                    weekRangePattern = null;
                }
                if (weekRangePattern != null) {
                    // Six arguments in order: year, week number, start month, start day, end
                    // month, end day.
                    String format2 = String.format(weekRangePattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getYear()), Integer.valueOf(this.config.getWeek()), Integer.valueOf(startMonth), Integer.valueOf(startDay), Integer.valueOf(endMonth), Integer.valueOf(endDay)}, 6));
                    if (format2 != null) {
                        displayText = format2;
                    }
                }
                return displayText;
            case 3:
                Context context3 = this.config.getApplication();
                if (context3 != null) {
                    monthDayPattern = context3.getString(PickerStrings.monthDayFormat);
                } else {
                    monthDayPattern = null;
                }
                if (monthDayPattern != null) {
                    // Only month and day go in; the year is not passed.
                    String format3 = String.format(monthDayPattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getMonth()), Integer.valueOf(this.config.getDay())}, 2));
                    if (format3 != null) {
                        displayText = format3;
                    }
                }
                return displayText;
            case 4:
                Context context4 = this.config.getApplication();
                if (context4 != null) {
                    yearMonthPattern = context4.getString(PickerStrings.yearMonthFormat);
                } else {
                    yearMonthPattern = null;
                }
                if (yearMonthPattern != null) {
                    // Year and month only, with the month 1-based.
                    String format4 = String.format(yearMonthPattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getYear()), Integer.valueOf(this.config.getMonth())}, 2));
                    if (format4 != null) {
                        displayText = format4;
                    }
                }
                return displayText;
            case 5:
                Context context5 = this.config.getApplication();
                if (context5 != null) {
                    yearQuarterPattern = context5.getString(PickerStrings.yearQuarterFormat);
                } else {
                    yearQuarterPattern = null;
                }
                if (yearQuarterPattern != null) {
                    String format5 = String.format(yearQuarterPattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getYear()), Integer.valueOf(this.config.getQuarter())}, 2));
                    if (format5 != null) {
                        displayText = format5;
                    }
                }
                return displayText;
            case 6:
                Context context6 = this.config.getApplication();
                if (context6 != null) {
                    timePattern = context6.getString(PickerStrings.timeFormat);
                } else {
                    timePattern = null;
                }
                if (timePattern != null) {
                    String format6 = String.format(timePattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getHour()), Integer.valueOf(this.config.getMinute()), Integer.valueOf(this.config.getSecond())}, 3));
                    if (format6 != null) {
                        displayText = format6;
                    }
                }
                return displayText;
            case 7:
                Context context7 = this.config.getApplication();
                if (context7 != null) {
                    minuteSecondPattern = context7.getString(PickerStrings.minuteSecondFormat);
                } else {
                    minuteSecondPattern = null;
                }
                if (minuteSecondPattern != null) {
                    // The hour is left out; only minute and second are passed.
                    String format7 = String.format(minuteSecondPattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getMinute()), Integer.valueOf(this.config.getSecond())}, 2));
                    if (format7 != null) {
                        displayText = format7;
                    }
                }
                return displayText;
            case 8:
                Context context8 = this.config.getApplication();
                if (context8 != null) {
                    hourMinutePattern = context8.getString(PickerStrings.hourMinuteFormat);
                } else {
                    hourMinutePattern = null;
                }
                if (hourMinutePattern != null) {
                    String format8 = String.format(hourMinutePattern, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getHour()), Integer.valueOf(this.config.getMinute())}, 2));
                    if (format8 != null) {
                        displayText = format8;
                    }
                }
                return displayText;
            case 9:
                int startHour = this.config.getHour();
                int startMinute = this.config.getMinute();
                // Unlike the constructor, a sum of exactly 60 carries here: hour 9, minute 30 and
                // interval 30 show an end of 10:00 rather than minute 60.
                int endMinute = this.config.getMinute() + this.config.getTimeIntervalMinute();
                // Minutes past the hour carry over into the end hour
                int endHour = endMinute >= 60 ? (endMinute / 60) + startHour : startHour;
                if (endMinute >= 60) {
                    endMinute %= 60;
                }
                Context context9 = this.config.getApplication();
                if (context9 != null) {
                    displayText = context9.getString(PickerStrings.timeRangeFormat);
                }
                // A missing context leaves displayText empty rather than null, so formatting still runs
                // against an empty pattern.
                if (displayText != null) {
                    kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
                    // Each clock part becomes a two-digit string, so hour 9 shows as "09". The
                    // pattern gets year, month and day as integers, followed by start hour, start
                    // minute, end hour and end minute as strings.
                    String format9 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(startHour)}, 1));
                    if (format9 != null) {
                        String format10 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(startMinute)}, 1));
                        if (format10 != null) {
                            String format11 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(endHour)}, 1));
                            if (format11 != null) {
                                String format12 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(endMinute)}, 1));
                                if (format12 != null) {
                                    String format13 = String.format(displayText, Arrays.copyOf(new Object[]{Integer.valueOf(this.config.getYear()), Integer.valueOf(this.config.getMonth()), Integer.valueOf(this.config.getDay()), format9, format10, format11, format12}, 7));
                                    if (format13 != null) {
                                        return format13;
                                    }
                                }
                            }
                        }
                    }
                }
                return "";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectDateTimeResult) {
                SelectDateTimeResult selectDateTimeResult = (SelectDateTimeResult) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.pickerTypeEnum, selectDateTimeResult.pickerTypeEnum) && kotlin.jvm.internal.Intrinsics.areEqual(this.pickerConfig, selectDateTimeResult.pickerConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DateSelectType dateSelectType = this.pickerTypeEnum;
        int i = 0;
        int hashCode = (dateSelectType != null ? dateSelectType.hashCode() : 0) * 31;
        PickerConfig pickerConfig = this.pickerConfig;
        if (pickerConfig != null) {
            i = pickerConfig.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Prints the passed-in config, so a result built on the default config shows
        // pickerConfig=null.
        return "SelectDateTimeResult(pickerTypeEnum=" + this.pickerTypeEnum + ", pickerConfig=" + this.pickerConfig + ")";
    }
}
