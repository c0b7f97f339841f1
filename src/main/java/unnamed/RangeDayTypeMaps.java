package unnamed;

/**
 * Ordinal lookup tables for switches over {@link DayType}.
 */
public final  class RangeDayTypeMaps {
    /**
     * Each table maps a DayType ordinal to a 1-based case number, and unlisted constants map to 0.
     * Building from ordinal() keeps them correct if DayType is reordered.
     */
    public static final int[] RANGE_DAY_TYPES = new int[DayType.values().length];
    public static final int[] ALL_DAY_TYPES;
    public static final int[] SELECTED_DAY_TYPES;

    static {
        DayType start = DayType.START_RANGE_DAY;
        RANGE_DAY_TYPES[start.ordinal()] = 1;
        DayType end = DayType.END_RANGE_DAY;
        RANGE_DAY_TYPES[end.ordinal()] = 2;
        DayType range = DayType.RANGE_DAY;
        RANGE_DAY_TYPES[range.ordinal()] = 3;
        // Covers all five listed types. SELECTED_DAY_TYPES below omits RANGE_DAY.
        ALL_DAY_TYPES = new int[DayType.values().length];
        ALL_DAY_TYPES[start.ordinal()] = 1;
        ALL_DAY_TYPES[end.ordinal()] = 2;
        DayType startWithoutEnd = DayType.START_RANGE_DAY_WITHOUT_END;
        ALL_DAY_TYPES[startWithoutEnd.ordinal()] = 3;
        DayType single = DayType.SINGLE_DAY;
        ALL_DAY_TYPES[single.ordinal()] = 4;
        ALL_DAY_TYPES[range.ordinal()] = 5;
        SELECTED_DAY_TYPES = new int[DayType.values().length];
        SELECTED_DAY_TYPES[start.ordinal()] = 1;
        SELECTED_DAY_TYPES[end.ordinal()] = 2;
        SELECTED_DAY_TYPES[startWithoutEnd.ordinal()] = 3;
        SELECTED_DAY_TYPES[single.ordinal()] = 4;
    }
}
