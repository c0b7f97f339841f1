package unnamed;

public final class ResourceIdsExtra {
    /**
     * Compile-time constant that is inlined into callers, so changing it requires rebuilding them.
     */
    public static final int resId = 2131558401;
}
