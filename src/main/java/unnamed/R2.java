/*
 * Each constant renames one R.id: confirmButton, for instance, is R.id.next_btn, and closeButton
 * is R.id.icontv. The ids are read when the class loads.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R: the ids of the cross-border popup
 * (pay_overseas_popview) that OverseasPopView tells its clicks apart by.
 */
public final class R2 {
    public static final int agreementLayout = R.id.editlayout;
    public static final int closeButton = R.id.icontv;
    public static final int confirmButton = R.id.next_btn;
    public static final int firstFrame = R.id.fl1;
    public static final int firstIcon = R.id.img_1;
    public static final int secondFrame = R.id.fl2;
    public static final int secondIcon = R.id.img_2;
}
