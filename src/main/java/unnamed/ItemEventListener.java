package unnamed;

/**
 * Headers report success on release and footers on finish; the other callback of each pair carries
 * heights instead.
 */
public interface ItemEventListener
        extends l82, SelectionListener2 {

    void onHeaderMoving(l33 header, boolean isDragging, float percent, int offsetY, int headerHeight,
            int extendHeight);

    void onHeaderReleased(l33 header, boolean success);

    void onHeaderStart(l33 header, int headerHeight, int extendHeight);

    void onHeaderFinish(l33 header, int headerHeight, int extendHeight);

    void onFooterMoving(h33 footer, boolean isDragging, float percent, int offsetY, int footerHeight,
            int extendHeight);

    void onFooterReleased(h33 footer, int footerHeight, int extendHeight);

    void onFooterStart(h33 footer, int footerHeight, int extendHeight);

    void onFooterFinish(h33 footer, boolean success);

}
