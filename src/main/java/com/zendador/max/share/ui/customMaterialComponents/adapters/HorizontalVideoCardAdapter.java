/*
 * Binds video entries to horizontal cards that show a cover image and a formatted duration.
 * Tapping a card opens a preview screen with one entry for its video URL. It also sends a tracking
 * event with the source id, video URL and source name given to the constructor. A null item gives
 * a null cover URL, no duration text and a null preview URL.
 */
package com.zendador.max.share.ui.customMaterialComponents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.share.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.DurationFormatter2;
import unnamed.ImageLoader2;
import unnamed.LayoutIds2;
import unnamed.TrackingHelper;
import unnamed.ViewIds4;

public final class HorizontalVideoCardAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public final String sourceId;
    public final String sourceName;

    public HorizontalVideoCardAdapter(String sourceId, String sourceName) {
        super(LayoutIds2.horizontalVideoCardItem);
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    @Override
    public void convert(BaseViewHolder helper, VideoInfo item) {
        // The cover view is used through the ImageLoader2 interface, and a null item passes a null
        // URL.
        ImageLoader2 coverView = (ImageLoader2) helper.getView(ViewIds4.coverImageId);
        ImageLoader2.DefaultImpls.loadResource(coverView, item != null ? item.getCoverUrl() : null, 0, 0, null,
                false, 30, null);

        TextView durationView = (TextView) helper.getView(ViewIds4.durationTextId);
        String durationText = null;
        // The duration text stays null, which clears the view, when the item or its duration is
        // missing. Otherwise the integer is formatted by formatDuration.
        if (item != null) {
            Integer duration = item.getDuration();
            if (duration != null) {
                durationText = DurationFormatter2.INSTANCE.formatDuration(duration.intValue());
            }
        }
        durationView.setText(durationText);
        ((ConstraintLayout) helper.getView(ViewIds4.cardId)).setOnClickListener(view -> {
            openPreview(item != null ? item.getVideoUrl() : null);

            String videoUrl = item != null ? item.getVideoUrl() : null;
            // A null source id, video URL or source name becomes an empty string before tracking.
            TrackingHelper.INSTANCE.trackVideoCustomize(
                    sourceId != null ? sourceId : "",
                    videoUrl != null ? videoUrl : "",
                    sourceName != null ? sourceName : "");
        });
    }

    public final void openPreview(String url) {
        // Wraps the single URL in a one-element list, copies it into an ArrayList, and passes that
        // to GuangPreviewActivity.Companion.start with the adapter's context.
        List list = CollectionsKt.listOf(new GuangPreviewEntry(url, 2, null, null, false, null, false));

        GuangPreviewActivity.Companion.start(getContext(), new ArrayList<>(list), 0, 0,
                false, false, 1, null, null);
    }
}
