/*
 * Holds one generated view id in a static field for other code.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class TrackIds {
    public static final int trackTagKey = R.id.trackTagKey;
}
