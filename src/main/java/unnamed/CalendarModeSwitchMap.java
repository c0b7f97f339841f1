/*
 * Maps each DayType ordinal to a switch case number: WEEKEND to 1, DISABLED to 2,
 * FROM_CONNECTED_CALENDAR to 3, and any other constant to 0.
 */
package unnamed;

public final class CalendarModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DayType = new int[DayType.values().length];

    static {
        $SwitchMap$unnamed$DayType[DayType.WEEKEND.ordinal()] = 1;
        $SwitchMap$unnamed$DayType[DayType.DISABLED.ordinal()] = 2;
        $SwitchMap$unnamed$DayType[DayType.FROM_CONNECTED_CALENDAR.ordinal()] = 3;
    }
}
