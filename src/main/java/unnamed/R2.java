package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class R2 {
    public static final int agreementLayout = R.id.agreementLayout;
    public static final int closeButton = R.id.closeButton;
    public static final int confirmButton = R.id.confirmButton;
    public static final int firstFrame = R.id.firstFrame;
    public static final int firstIcon = R.id.firstIcon;
    public static final int secondFrame = R.id.secondFrame;
    public static final int secondIcon = R.id.secondIcon;
}
