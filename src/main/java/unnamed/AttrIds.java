package unnamed;

public final class AttrIds {
    /**
     * Several prefixes reuse the same values; STATE_NONE, MODE_NONE, FLAG_NONE and others are all
     * 0. Compare a value only against constants with the same prefix.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int KIND_ONE = 1;
    public static final int KIND_NONE = 0;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SEVEN = 7;
    public static final int SIZE_ONE = 1;
    public static final int SIZE_NONE = 0;
    public static final int SIZE_THREE = 3;
    public static final int COUNT_FIVE = 5;
    public static final int COUNT_FOUR = 4;

    /**
     * Each group lists its ids in ascending order. Code reading them by index depends on that
     * order staying as written.
     */
    public static final int[] GROUP_ONE_IDS = new int[]{
            2130969141, 2130969142, 2130969143, 2130969145
    };
    public static final int[] GROUP_TWO_IDS = new int[]{
            2130969135, 2130969136
    };
    public static final int[] GROUP_THREE_IDS = new int[]{
            2130969139, 2130969140
    };
    public static final int[] GROUP_FOUR_IDS = new int[]{
            2130969132, 2130969144
    };
    public static final int[] GROUP_FIVE_IDS = new int[]{
            2130969146, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153
    };
    public static final int[] GROUP_SIX_IDS = new int[]{
            2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405
    };
}
