/*
 * Lists the field combinations the date-time picker can ask for, from date parts to time parts and
 * a year-month interval.
 */
package unnamed;

/**
 * Which parts of a date and time the date-time picker asks for.
 */
public enum DateSelectType {
    SELECT_TYPE_YEAR_MONTH_DAY,
    SELECT_TYPE_MONTH_DAY,
    SELECT_TYPE_YEAR_WEEK,
    SELECT_TYPE_YEAR_MONTH,
    SELECT_TYPE_YEAR_QUARTER,
    SELECT_TYPE_HOUR_MINUTE_SECOND,
    SELECT_TYPE_MINUTE_SECOND,
    SELECT_TYPE_HOUR_MINUTE,
    SELECT_TYPE_YEARMONTH_INTERVAL
}
