/*
 * Copies four view ids, first to fourth, from R into static int fields, set when the class is
 * first initialised.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class HolderViewIds {
    public static final int firstViewId = R.id.firstViewId;
    public static final int fourthViewId = R.id.fourthViewId;
    public static final int secondViewId = R.id.secondViewId;
    public static final int thirdViewId = R.id.thirdViewId;
}
