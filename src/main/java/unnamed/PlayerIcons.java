/*
 * Two drawable ids, PAUSE and PLAY, each copied from the generated R.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class PlayerIcons {
    public static final int PAUSE = R.drawable.pause;
    public static final int PLAY = R.drawable.play;
}
