/*
 * Mirrors three array resource ids from R under their R names; each is an id, not the array's
 * items.
 */
package unnamed;

/**
 * Resource ids (array), taken from the generated R.
 */
public final class ArrayIds {
    public static final int firstAgreementContent = R.array.firstAgreementContent;
    public static final int secondAgreementContent = R.array.secondAgreementContent;
    public static final int sideBarLetters = R.array.sideBarLetters;
}
