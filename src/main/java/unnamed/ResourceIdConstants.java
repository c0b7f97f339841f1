/*
 * Holds one color id copied from R into a constant.
 */
package unnamed;

/**
 * Resource ids (color), taken from the generated R.
 */
public final class ResourceIdConstants {
    public static final int resourceId = R.color.resourceId;
}
