/*
 * Copies five view ids from R into constants, read from R when this class loads, so other code can
 * refer to them through this class.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class ResIds8 {
    public static final int commissionText = R.id.commissionText;
    public static final int commissionTitleText = R.id.commissionTitleText;
    public static final int descText = R.id.descText;
    public static final int liveBrandCommissionText = R.id.liveBrandCommissionText;
    public static final int timeText = R.id.timeText;
}
