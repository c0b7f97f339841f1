/*
 * Callback for the shown position changing in an XPopup image viewer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface ImageViewerListener {
    void onImageChanged(@NonNull ImageViewerPopupView popupView, int position);
}
