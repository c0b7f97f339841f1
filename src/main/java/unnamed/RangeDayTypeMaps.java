/*
 * Static tables that turn a RangeDayType ordinal into a small 1-based case number, so code can
 * switch on an int instead of the enum. Each table is sized by values().length, and constants a
 * table does not list keep the default 0.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over {@link DayType}.
 */
public final  class RangeDayTypeMaps {
    /**
     * Only three constants are set here, so START_RANGE_DAY_WITHOUT_END and SINGLE_DAY read 0 in
     * this table.
     */
    public static final int[] RANGE_DAY_TYPES = new int[RangeDayType.values().length];
    public static final int[] ALL_DAY_TYPES;
    public static final int[] SELECTED_DAY_TYPES;

    static {
        RangeDayType start = RangeDayType.START_RANGE_DAY;
        RANGE_DAY_TYPES[start.ordinal()] = 1;
        RangeDayType end = RangeDayType.END_RANGE_DAY;
        RANGE_DAY_TYPES[end.ordinal()] = 2;
        RangeDayType range = RangeDayType.RANGE_DAY;
        RANGE_DAY_TYPES[range.ordinal()] = 3;
        // Sized from values() like the other tables, so every ordinal is a valid index.
        ALL_DAY_TYPES = new int[RangeDayType.values().length];
        ALL_DAY_TYPES[start.ordinal()] = 1;
        ALL_DAY_TYPES[end.ordinal()] = 2;
        RangeDayType startWithoutEnd = RangeDayType.START_RANGE_DAY_WITHOUT_END;
        ALL_DAY_TYPES[startWithoutEnd.ordinal()] = 3;
        RangeDayType single = RangeDayType.SINGLE_DAY;
        ALL_DAY_TYPES[single.ordinal()] = 4;
        ALL_DAY_TYPES[range.ordinal()] = 5;
        // Matches ALL_DAY_TYPES for its first four entries, but RANGE_DAY is left unset and reads
        // 0.
        SELECTED_DAY_TYPES = new int[RangeDayType.values().length];
        SELECTED_DAY_TYPES[start.ordinal()] = 1;
        SELECTED_DAY_TYPES[end.ordinal()] = 2;
        SELECTED_DAY_TYPES[startWithoutEnd.ordinal()] = 3;
        SELECTED_DAY_TYPES[single.ordinal()] = 4;
    }
}
