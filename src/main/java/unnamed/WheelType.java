/*
 * Wheel kinds, from YEAR down to SECOND, plus INTERVAL and YEARMONTH.
 */
package unnamed;

public enum WheelType {
    YEAR,
    MONTH,
    WEEK,
    QUARTER,
    DAY,
    HOUR,
    MINUTE,
    SECOND,
    INTERVAL,
    YEARMONTH
}
