package unnamed;

public final class UpdateLayoutRes
{

    /**
     * Compile-time constants, inlined by callers, who must be rebuilt if either changes.
     */
    public static final int layout = 0x7f0c00ee;
    public static final int secondaryLayout = 0x7f0c02cf;
}
