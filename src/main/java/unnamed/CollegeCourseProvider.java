/*
 * Binds one course card in a multi-type list as view type 1. convert fills the bound layout from a
 * CourseVo: a title line led by an optional mark image, a row of tag views, the first cover image,
 * an action button with the item type text, and an optional series block with picture, title and
 * formatted item count. A tap on the card or on the series block sends a click tracking event
 * under "CollegeDetailPage". It then navigates with the provider's context to the course's or
 * series' target key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.academy.data.CourseSeriesVo;
import com.zendador.max.academy.data.CourseVo;
import com.zendador.max.academy.databinding.AcaListitemCourseSeriesBinding;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;
import com.youzan.yzimg.YzImgView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollegeCourseProvider extends BaseItemProvider<CourseVo> {
    @Override
    public int getLayoutId() {
        return AcademyLayout.aca_listitem_course_series;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder holder, CourseVo item) {
        AcaListitemCourseSeriesBinding binding = AcaListitemCourseSeriesBinding.bind(holder.itemView);

        // The title is built as one spanned text. A mark image sized DensityUtils.toPx(16) square
        // and a space of DensityUtils.toPx(4) go before it only when markUrl is non-empty, and a
        // null title becomes empty text.
        SpanUtils spanBuilder = new SpanUtils();
        CharSequence markUrl = item.getMarkUrl();
        if (!(markUrl == null || markUrl.length() == 0)) {
            String markUrlValue = item.getMarkUrl();
            NetPic netPic = new NetPic(markUrlValue != null ? markUrlValue : "", DensityUtils.toPx(16), DensityUtils.toPx(16));
            spanBuilder.appendImage(netPic);
            spanBuilder.appendSpace(DensityUtils.toPx(4));
        }
        String title = item.getTitle();
        if (title == null) {
            title = "";
        }
        spanBuilder.append(title);
        binding.descriptionText.setSpanStringBuilder(spanBuilder.create());

        int i;
        int visibility = 1;
        Collection tags = item.getTags();
        if (!(tags == null || tags.isEmpty())) {
            visibility = 0;
        }
        if (visibility == 0) {
            // Views are cleared before adding because the holder may be reused and still carry the
            // previous item's tags.
            binding.flexLayout.removeAllViews();
            binding.flexLayout.setVisibility(View.VISIBLE);
            binding.flexLayout.removeAllViews();
            Iterator it = item.getTags().iterator();
            i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                // i counts tags, and if it wrapped past Integer.MAX_VALUE to a negative value,
                // throwIndexOverflow is raised.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                i++;
                // Each tag is cast to String, so a non-String element fails with
                // ClassCastException.
                String tag = (String) next;
                View tagView = LayoutInflater.from(AppContextHolder.getApplication()).inflate(AcademyLayout.course_tag_item, binding.flexLayout, false);
                // A tag is added only when the inflated course_tag_item root is a TextView;
                // otherwise that tag is skipped without error.
                TextView textview = tagView instanceof TextView ? (TextView) tagView : null;
                if (textview != null) {
                    textview.setText(tag);
                    binding.flexLayout.addView(textview);
                }
            }
        } else {
            // Old tag views are removed so none survive into a tagless item.
            binding.flexLayout.setVisibility(View.GONE);
            binding.flexLayout.removeAllViews();
        }

        YzImgView yzImgView = binding.coverImage;
        List<String> cover = item.getCover();
        // The cover shows the first URL of the list, or null when the list is null or empty.
        ImageLoader2.DefaultImpls.loadResource$default(yzImgView, cover != null ? CollectionsKt.firstOrNull(cover) : null, 0, 0, null, false, 30, null);
        CharSequence itemTypeText = item.getItemTypeText();
        // The action button is shown only when the type text is non-empty.
        if (!(itemTypeText == null || itemTypeText.length() == 0)) {
            binding.actionButton.setText(item.getItemTypeText());
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }
        binding.contentLayout.setOnClickListener((View view) -> onCourseClick(item, this, view));
        // The series block is visible only when a series is present, and its contents and click
        // listener are set only in that case.
        binding.group.setVisibility(item.getSeriesItemDTO() != null ? View.VISIBLE : View.GONE);
        CourseSeriesVo courseSeriesVo = item.getSeriesItemDTO();
        if (courseSeriesVo != null) {
            ImageLoader2.DefaultImpls.loadResource$default(binding.thumbImage, courseSeriesVo.getPictureUrl(), 0, 0, null, false, 30, null);
            binding.subtitleText.setText(courseSeriesVo.getTitle());
            // titleText receives the series item count formatted with ItemCountFormat.DEFAULT,
            // while the series title goes to subtitleText.
            binding.titleText.setText(DensityUtils.formatCount(ItemCountFormat.DEFAULT, Long.valueOf(courseSeriesVo.getItemCount())));
            binding.group.setOnClickListener((View view) -> onSeriesClick(courseSeriesVo, this, view));
        }
    }

    /**
     * Sends a "course" click event with the item's tracking params and the card name
     * "college_course_card", then opens the item's target key.
     */
    public static final void onCourseClick(CourseVo item, CollegeCourseProvider provider, View it) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "course", "CollegeDetailPage", item.getTrackParams(), null, null, "college_course_card", 24, null);
        Navigator2.navigate$default(Navigator2.instance, provider.getContext(), item.getTargetKey(), null, 0, 0, 0, 0, 124, null);
    }

    /**
     * Follows the same track-then-navigate order as onCourseClick, using the event name "series"
     * and the series' own params and target key.
     */
    public static final void onSeriesClick(CourseSeriesVo courseSeriesVo, CollegeCourseProvider provider, View it) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "series", "CollegeDetailPage", courseSeriesVo.getTrackParams(), null, null, "college_course_card", 24, null);
        Navigator2.navigate$default(Navigator2.instance, provider.getContext(), courseSeriesVo.getTargetKey(), null, 0, 0, 0, 0, 124, null);
    }
}
