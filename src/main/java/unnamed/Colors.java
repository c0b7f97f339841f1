/*
 * Named copies of seven R.color ids. Each field is the id of the resource with the same name and
 * is resolved with getColor before it is drawn.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class Colors {
    public static final int bg_app_black = R.color.bg_app_black;
    public static final int bg_app_grey = R.color.bg_app_grey;
    public static final int black_43_272727 = R.color.black_43_272727;
    public static final int coloBlack0000 = R.color.coloBlack0000;
    public static final int shareSubtitle = R.color.shareSubtitle;
    public static final int videoTitleFirst = R.color.videoTitleFirst;
    public static final int videoTitleSecond = R.color.videoTitleSecond;
}
