/*
 * Two lookup tables turn a DateSelectType into a small case number for switch statements, indexed
 * by the constant's ordinal. Each table has one slot per constant. Any constant not listed keeps
 * 0, which matches none of the numbers 1 to 9 assigned here.
 */
package unnamed;

/**
 * For handling switch statements.
 */
public final class SelectTypeSwitchMap
{
  public static final int[] $SwitchMap$unnamed$SelectType = new int[DateSelectType.values().length];
  public static final int[] $SwitchMap$unnamed$SelectType$;

  /**
   * Built once when the class is first initialized, and values().length sizes each table to the
   * enum's current constants.
   */
  static
  {
    DateSelectType yearMonthDay = DateSelectType.SELECT_TYPE_YEAR_MONTH_DAY;
    $SwitchMap$unnamed$SelectType[yearMonthDay.ordinal()] = 1;
    DateSelectType monthDay = DateSelectType.SELECT_TYPE_MONTH_DAY;
    $SwitchMap$unnamed$SelectType[monthDay.ordinal()] = 2;
    DateSelectType yearWeek = DateSelectType.SELECT_TYPE_YEAR_WEEK;
    $SwitchMap$unnamed$SelectType[yearWeek.ordinal()] = 3;
    DateSelectType yearMonth = DateSelectType.SELECT_TYPE_YEAR_MONTH;
    $SwitchMap$unnamed$SelectType[yearMonth.ordinal()] = 4;
    DateSelectType yearQuarter = DateSelectType.SELECT_TYPE_YEAR_QUARTER;
    $SwitchMap$unnamed$SelectType[yearQuarter.ordinal()] = 5;
    DateSelectType hourMinuteSecond = DateSelectType.SELECT_TYPE_HOUR_MINUTE_SECOND;
    $SwitchMap$unnamed$SelectType[hourMinuteSecond.ordinal()] = 6;
    DateSelectType minuteSecond = DateSelectType.SELECT_TYPE_MINUTE_SECOND;
    $SwitchMap$unnamed$SelectType[minuteSecond.ordinal()] = 7;
    DateSelectType hourMinute = DateSelectType.SELECT_TYPE_HOUR_MINUTE;
    $SwitchMap$unnamed$SelectType[hourMinute.ordinal()] = 8;
    DateSelectType yearMonthInterval = DateSelectType.SELECT_TYPE_YEARMONTH_INTERVAL;
    $SwitchMap$unnamed$SelectType[yearMonthInterval.ordinal()] = 9;
    // The second table uses the same numbers except that MONTH_DAY and YEAR_WEEK trade places.
    // MONTH_DAY maps to 2 in the first table and 3 here, and YEAR_WEEK maps to 3 there and 2 here.
    // A switch must read the table that matches its own case numbering.
    $SwitchMap$unnamed$SelectType$ = new int[DateSelectType.values().length];
    $SwitchMap$unnamed$SelectType$[yearMonthDay.ordinal()] = 1;
    $SwitchMap$unnamed$SelectType$[yearWeek.ordinal()] = 2;
    $SwitchMap$unnamed$SelectType$[monthDay.ordinal()] = 3;
    $SwitchMap$unnamed$SelectType$[yearMonth.ordinal()] = 4;
    $SwitchMap$unnamed$SelectType$[yearQuarter.ordinal()] = 5;
    $SwitchMap$unnamed$SelectType$[hourMinuteSecond.ordinal()] = 6;
    $SwitchMap$unnamed$SelectType$[minuteSecond.ordinal()] = 7;
    $SwitchMap$unnamed$SelectType$[hourMinute.ordinal()] = 8;
    $SwitchMap$unnamed$SelectType$[yearMonthInterval.ordinal()] = 9;
  }
}
