/*
 * Mirrors two R.drawable values under camel-case names.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class PlayerDrawables {
    public static final int pausedIcon = R.drawable.paused_icon;
    public static final int playingIcon = R.drawable.playing_icon;
}
