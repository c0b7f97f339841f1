package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class IconIds {
    public static final int HELP = R.drawable.help;
}
