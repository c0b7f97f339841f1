/*
 * Callbacks for the life of a BasePopupView: creation, showing and shown, dismissing and
 * dismissed, plus a back-press hook that returns a boolean.
 */
package unnamed;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupListener {

    void onCreated(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void onShowing(BasePopupView popupView);

    void onDismissing(BasePopupView popupView);
}
