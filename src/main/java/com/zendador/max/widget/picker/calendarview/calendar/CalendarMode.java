package com.zendador.max.widget.picker.calendarview.calendar;

/**
 * How much of the calendar a page shows: a whole month.
 */
public enum CalendarMode {
    MONTHS
}
