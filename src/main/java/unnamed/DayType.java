/*
 * Three day kinds the calendar treats specially.
 */
package unnamed;

/**
 * Kinds of calendar day that the calendar's mode switch tells apart.
 */
public enum DayType {
    WEEKEND,
    DISABLED,
    FROM_CONNECTED_CALENDAR
}
