/*
 * The constant equals R.drawable.action_icon and changes with it.
 */
package unnamed;

/**
 * Resource ids (drawable), taken from the generated R.
 */
public final class NotificationIcons {
    public static final int actionIcon = R.drawable.action_icon;
}
