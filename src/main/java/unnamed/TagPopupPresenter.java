package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.homepage.tag.CustomAttachPopup;
import com.zendador.max.homepage.tag.CustomAttachVerticalPopup;

import java.util.HashMap;
import kotlin.Unit;

public final class TagPopupPresenter implements TagPopupService, TrackModel {
    /**
     * init and destroy are empty; the presenter holds no state.
     */
    @Override
    public void init(Application application) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void showPopup(Activity context, View anchor, boolean showTag, boolean showTagNormal, String buttonText, long tagTextColor, String tagText, long tagBackgroundColor, FragmentManager fragmentManager, Function2<? super String, Object, Unit> onWallpaperChanged, HashMap<String, String> landscapeMap, String verticalMap) {
        // Tracking runs before the popup shows, whichever layout is chosen.
        HomeShortcutTracker.instance.trackItemShortcuts(verticalMap, landscapeMap);
        AnimationDefaults.setDuration(150);
        Object tag = anchor.getTag();
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        // A missing or non-Integer tag counts as 1 and gets the horizontal popup offset by 12; any
        // other Integer gets the vertical popup on the left side.
        if ((num != null ? num.intValue() : 1) == 1) {
            CustomAttachPopup popup = new CustomAttachPopup(context, showTag, showTagNormal, buttonText, tagTextColor, tagText, tagBackgroundColor, onWallpaperChanged, fragmentManager, landscapeMap, verticalMap);
            new AnimationDefaults.Builder(context).setOutsideTouchable(true).setOffset(12).setOverlay(Boolean.FALSE).setAnchor(anchor).setPopup(popup).show();
        } else {
            CustomAttachVerticalPopup popup = new CustomAttachVerticalPopup(context, showTag, showTagNormal, buttonText, tagTextColor, tagText, tagBackgroundColor, onWallpaperChanged, fragmentManager, landscapeMap, verticalMap);
            new AnimationDefaults.Builder(context).setOutsideTouchable(true).setSide(Side.Left).setOverlay(Boolean.FALSE).setAnchor(anchor).setPopup(popup).show();
        }
    }

    /**
     * The tracking methods below all delegate to TrackModel.TrackParamsHelper, passing this
     * presenter as the node.
     */
    @Override
    public TrackParams fillTrackParams(TrackParams params) {
        return TrackModel.TrackParamsHelper.requireTrackParams(this, params);
    }

    @Override
    public TrackModel getNodeParent(View view) {
        return TrackModel.TrackParamsHelper.findNodeParent(this, view);
    }

    @Override
    public View getNodeParentView(View view) {
        return TrackModel.TrackParamsHelper.findNodeParentView(this, view);
    }

    @Override
    public String parseAsString(Object obj, String str) {
        return TrackModel.TrackParamsHelper.toStringValue(this, obj, str);
    }

    @Override
    public TrackParams returnTrackParams(View view) {
        return TrackModel.TrackParamsHelper.collectTrackParams(this, view);
    }
}
