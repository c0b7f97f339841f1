package unnamed;

public final class StyleIds {
    public static final int defaultStyle;

    static {
        // Assigned in the static block, so callers read it at runtime instead of inlining it.
        defaultStyle = 2131887258;
    }
}
