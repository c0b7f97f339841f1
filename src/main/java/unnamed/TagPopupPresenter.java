/*
 * Shows a tag popup beside an anchor view and supplies tracking parameters. showPopup first
 * reports its verticalMap and landscapeMap arguments to HomeShortcutTracker. It then picks a
 * horizontal or a vertical custom attach popup from the anchor's tag and shows it through an
 * XPopup builder. init and destroy do nothing, so the class keeps no state between calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import com.zendador.max.homepage.tag.CustomAttachPopup;
import com.zendador.max.homepage.tag.CustomAttachVerticalPopup;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagPopupPresenter implements TagPopupService, TrackParamsProvider {
    @Override
    public void init(Application application) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void showPopup(Activity context, View anchor, boolean showTag, boolean showTagNormal, String buttonText, long tagTextColor, String tagText, long tagBackgroundColor, FragmentManager fragmentManager, Function2<? super String, Object, Unit> onWallpaperChanged, HashMap<String, String> landscapeMap, String verticalMap) {
        HomeShortcutTracker.INSTANCE.accessItemShortcuts(verticalMap, landscapeMap);
        // This is a global XPopup setting, so every popup shown afterwards uses this duration, not
        // only this one.
        XPopup.setAnimationDuration(150);
        Object tag = anchor.getTag();
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        // A missing or non-Integer tag counts as 1 and chooses the horizontal popup; any other
        // Integer, for example 2, chooses the vertical one.
        if ((num != null ? num.intValue() : 1) == 1) {
            CustomAttachPopup popup = new CustomAttachPopup(context, showTag, showTagNormal, buttonText, tagTextColor, tagText, tagBackgroundColor, onWallpaperChanged, fragmentManager, landscapeMap, verticalMap);
            // The popup is shifted by 12 along x from the anchor, is dismissed by a touch outside
            // it, and has no shadow behind it.
            new XPopup.Builder(context).dismissOnTouchOutside(true).offsetX(12).hasShadowBg(Boolean.FALSE).atView(anchor).asCustom(popup).show();
        } else {
            CustomAttachVerticalPopup popup = new CustomAttachVerticalPopup(context, showTag, showTagNormal, buttonText, tagTextColor, tagText, tagBackgroundColor, onWallpaperChanged, fragmentManager, landscapeMap, verticalMap);
            // Placed to the left of the anchor instead of being given an x offset.
            new XPopup.Builder(context).dismissOnTouchOutside(true).popupPosition(PopupPosition.Left).hasShadowBg(Boolean.FALSE).atView(anchor).asCustom(popup).show();
        }
    }

    /**
     * The tracking methods below all delegate to TrackParamsProvider.TrackParamsHelper, passing this
     * presenter as the node.
     */
    @Override
    public ParamMap fillTrackParams(ParamMap params) {
        return TrackParamsProvider.TrackParamsHelper.fillTrackParams(this, params);
    }

    @Override
    public TrackParamsProvider getNodeParent(View view) {
        return TrackParamsProvider.TrackParamsHelper.findNodeParent(this, view);
    }

    @Override
    public View getNodeParentView(View view) {
        return TrackParamsProvider.TrackParamsHelper.findNodeParentView(this, view);
    }

    @Override
    public String parseAsString(Object value, String fallback) {
        return TrackParamsProvider.TrackParamsHelper.parseAsString(this, value, fallback);
    }

    @Override
    public ParamMap returnTrackParams(View view) {
        return TrackParamsProvider.TrackParamsHelper.collectTrackParams(this, view);
    }
}
