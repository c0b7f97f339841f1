/*
 * Models twelve ordered levels: numbers 0 to 9 appear once each and 10 appears twice. Even levels
 * and LEVEL_10A are unflagged, and odd levels and LEVEL_10B are flagged. next moves an unflagged
 * level to the flagged entry after it, and previous moves a flagged level back.
 */
package unnamed;

public class Level2 {
    public static final Level2 LEVEL_0 = new Level2(0, false);
    public static final Level2 LEVEL_1 = new Level2(1, true);
    public static final Level2 LEVEL_2 = new Level2(2, false);
    public static final Level2 LEVEL_3 = new Level2(3, true);
    public static final Level2 LEVEL_4 = new Level2(4, false);
    public static final Level2 LEVEL_5 = new Level2(5, true);
    public static final Level2 LEVEL_6 = new Level2(6, false);
    public static final Level2 LEVEL_7 = new Level2(7, true);
    public static final Level2 LEVEL_8 = new Level2(8, false);
    public static final Level2 LEVEL_9 = new Level2(9, true);
    public static final Level2 LEVEL_10A = new Level2(10, false);
    public static final Level2 LEVEL_10B = new Level2(10, true);
    /**
     * Indexed by level number for 0 to 10, with LEVEL_10B at index 11; next and previous find
     * neighbours by adding or subtracting one.
     */
    public static final Level2[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10A, LEVEL_10B};
    public final boolean flag;
    public final int level;

    public Level2(int index, boolean flag) {
        this.level = index;
        this.flag = flag;
    }

    public boolean isAtLeast(Level2 level) {
        int thisLevel = this.level;
        int otherLevel = level.level;
        // True when this level is lower, or when the numbers are equal and this one is unflagged
        // or LEVEL_9. For example, LEVEL_3 against LEVEL_3 is false and LEVEL_10A against
        // LEVEL_10B is true.
        return thisLevel < otherLevel || (!this.flag || LEVEL_9 == this) && thisLevel == otherLevel;
    }

    public Level2 next() {
        if (this.flag) {
            return this;
        }
        return LEVELS[this.level + 1];
    }

    /**
     * Looks up level minus one, so LEVEL_3 gives LEVEL_2, but LEVEL_10B finds the flagged LEVEL_9
     * and returns LEVEL_0.
     */
    public Level2 previous() {
        if (this.flag) {
            Level2 level2 = LEVELS[this.level - 1];
            if (level2.flag) {
                return LEVEL_0;
            }
            return level2;
        }
        return this;
    }
}
