/*
 * Gathers view ids into constants of one class so code can refer to them through it. Most keep
 * their R.id names, but fragmentContainer reads R.id.fragment_container.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class AcademyViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int coachIcon = R.id.coachIcon;
    public static final int coverImage = R.id.coverImage;
    public static final int descriptionText = R.id.descriptionText;
    public static final int flexLayout = R.id.flexLayout;
    /**
     * The only constant whose name differs from its resource name.
     */
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int group = R.id.group;
    public static final int headerBaseline = R.id.headerBaseline;
    public static final int mask = R.id.mask;
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int thumbImage = R.id.thumbImage;
    public static final int titleText = R.id.titleText;
}
