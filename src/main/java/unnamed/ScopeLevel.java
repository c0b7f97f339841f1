/*
 * Ordered set of twelve levels, ranks 0 to 11, alternating plain and inclusive, kept so that
 * LEVELS[rank] is the level of that rank. precedes orders levels by rank. next moves a plain level
 * to its inclusive pair, previous moves an inclusive level back to its plain pair, and in the
 * other cases each returns the level itself.
 */
package unnamed;

public class ScopeLevel {
	public final static ScopeLevel LEVEL_0 = new ScopeLevel(0, false);
    public final static ScopeLevel LEVEL_0_ALT = new ScopeLevel(1, true);
    public final static ScopeLevel LEVEL_1 = new ScopeLevel(2, false);
    public final static ScopeLevel LEVEL_1_ALT = new ScopeLevel(3, true);
    public final static ScopeLevel LEVEL_2 = new ScopeLevel(4, false);
    public final static ScopeLevel LEVEL_2_ALT = new ScopeLevel(5, true);
    public final static ScopeLevel LEVEL_3 = new ScopeLevel(6, false);
    public final static ScopeLevel LEVEL_3_ALT = new ScopeLevel(7, true);
    public final static ScopeLevel LEVEL_4 = new ScopeLevel(8, false);
    public final static ScopeLevel LEVEL_4_ALT = new ScopeLevel(9, true);
    public final static ScopeLevel LEVEL_5 = new ScopeLevel(10, false);
    public final static ScopeLevel LEVEL_5_ALT = new ScopeLevel(11, true);

    /**
     * The array index must equal rank, because next and previous look up neighbours by rank;
     * reordering or inserting entries breaks them.
     */
    public final static ScopeLevel[] LEVELS = new ScopeLevel[]
    {
        LEVEL_0, LEVEL_0_ALT,
        LEVEL_1, LEVEL_1_ALT,
        LEVEL_2, LEVEL_2_ALT,
        LEVEL_3, LEVEL_3_ALT,
        LEVEL_4, LEVEL_4_ALT,
        LEVEL_5, LEVEL_5_ALT
    };

    public final int rank;
    /**
     * Decides stepping: next moves only from a non-inclusive level and previous only from an
     * inclusive one.
     */
    public final boolean inclusive;

    public ScopeLevel(int rank, boolean inclusive)
    {
        this.rank = rank;
        this.inclusive = inclusive;
    }

    /**
     * True when this rank is lower, or ranks match and this is plain or LEVEL_4_ALT; e.g. LEVEL_2
     * precedes LEVEL_2_ALT, LEVEL_2_ALT does not precede itself, and LEVEL_4_ALT does.
     */
    public boolean precedes(ScopeLevel otherType)
    {
        int otherRank = otherType.rank;

        return rank < otherRank ||
                (!inclusive || LEVEL_4_ALT == this) && rank == otherRank;
    }

    public ScopeLevel next()
    {
        // A plain level steps to rank+1, its inclusive pair, e.g. LEVEL_1 (2) to LEVEL_1_ALT (3);
        // the highest plain rank is 10, so the lookup stays inside LEVELS.
        if (!inclusive)
            return LEVELS[rank + 1];
        else
            return this;
    }

    public ScopeLevel previous()
    {
        if (inclusive)
        {
            // An inclusive level steps to LEVELS[rank - 1], e.g. LEVEL_1_ALT (3) -> LEVEL_1 (2).
            // An inclusive predecessor yields LEVEL_0. With these ranks, no inclusive level
            // has one, because each follows its plain pair.
            ScopeLevel previous = LEVELS[rank - 1];
            if (previous.inclusive)
            {
                return LEVEL_0;
            }
            else
            {
                return previous;
            }
        }
        else
        {
            return this;
        }
    }
}
