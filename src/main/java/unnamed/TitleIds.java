/*
 * The string resource id of the lucky-bag title.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class TitleIds {
    public static final int title_luckybag = R.string.title_luckybag;
}
