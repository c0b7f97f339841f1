package unnamed;

/**
 * Resource ids (dimension), taken from the generated R.
 */
public final class Dimens {
    public static final int line_width = R.dimen.line_width;
    public static final int refresh_padding = R.dimen.refresh_padding;
}
