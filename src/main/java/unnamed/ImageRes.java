/*
 * Gathers seven drawable resource ids from R under single names, among them a placeholder and four
 * samples; the fields are static final, so callers cannot reassign them.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class ImageRes {
    public static final int BACK = R.drawable.back;
    public static final int EMPTY = R.drawable.empty;
    public static final int firstSample = R.drawable.first_sample;
    public static final int fourthSample = R.drawable.fourth_sample;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int secondSample = R.drawable.second_sample;
    public static final int thirdSample = R.drawable.third_sample;
}
