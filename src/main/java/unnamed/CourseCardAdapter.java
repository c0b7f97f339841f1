/*
 * Binds one course item into a card of a multi-type list. convert builds the title with an
 * optional leading mark image and rebuilds the tag views. It then loads the first cover image and
 * shows or hides two labels by whether their text is empty. Finally it wires the card tap to
 * onCourseCardClick, which sends a click event and navigates to the item's target key using the
 * adapter's context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.academy.data.CourseVo;
import com.zendador.max.academy.databinding.AcaListitemCourseSingleBinding;
import com.zendador.max.widget.utils.span.NetPic;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CourseCardAdapter extends BaseItemProvider<CourseVo> {
    @Override
    public int getLayoutId() {
        return CourseLayouts.courseItem;
    }

    @Override
    public int getItemViewType() {
        // Item type 2 routes CourseVo rows to this provider, so it must differ from the types of
        // the other providers in the same adapter.
        return 2;
    }

    public static final void onCourseCardClick(final CourseVo item, final CourseCardAdapter adapter, View view) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE,
                "course",
                "CollegeDetailPage",
                item.getTrackParams(),
                (String)null,
                null,
                "college_course_card",
                24,
                (Object) null);

        Navigator2.navigateDefault(
                Navigator2.INSTANCE,
                adapter.getContext(),
                item.getTargetKey(),
                (String)null,
                0,
                0,
                0,
                0,
                124,
                (Object) null
        );
    }

    @Override
    public void convert(BaseViewHolder holder, final CourseVo item) {
        final AcaListitemCourseSingleBinding binding = AcaListitemCourseSingleBinding.bind(holder.itemView);
        SpanUtils spanUtils = new SpanUtils();
        String markUrl = item.getMarkUrl();
        // The mark image and a 4 dp gap come first only when the mark URL is non-empty. The title
        // always follows, as an empty string if it is null.
        if (!(markUrl == null || markUrl.length() == 0)) {
            String currentMarkUrl = item.getMarkUrl();
            // The mark URL is read again here, so it is null-checked again. The image is drawn at
            // 16 by 16 dp.
            spanUtils.appendImage(new NetPic(currentMarkUrl == null ? "" : currentMarkUrl, DensityUtils.dp2px(16), DensityUtils.dp2px(16)));
            spanUtils.appendSpace(DensityUtils.dp2px(4));
        }

        String title = item.getTitle();
        spanUtils.append((CharSequence)(title != null ? title : ""));
        binding.descriptionText.setSpanStringBuilder(spanUtils.create());
        Collection tags = item.getTags();
        if (!(tags == null || tags.isEmpty())) {
            // Old views are cleared before new ones are added, so a recycled holder does not pile
            // up tags from an earlier item.
            binding.flexLayout.removeAllViews();
            binding.flexLayout.setVisibility(View.VISIBLE);
            binding.flexLayout.removeAllViews();

            // Each tag inflates a fresh view from the course tag layout. If that layout's root is
            // not a TextView, the tag is skipped.
            for (String tag : item.getTags()) {
                View tagView = LayoutInflater.from(AppContextHolder.getContext()).inflate(CourseLayouts.courseTag, binding.flexLayout, false);
                TextView textView = tagView instanceof TextView ? (TextView) tagView : null;
                if (textView != null) {
                    textView.setText(tag);
                    binding.flexLayout.addView(textView);
                }
            }
        } else {
            // With no tags, the container is hidden and emptied, so no stale tags remain on a
            // reused view.
            binding.flexLayout.setVisibility(View.GONE);
            binding.flexLayout.removeAllViews();
        }

        List<String> cover = item.getCover();
        // Only the first cover URL is used. A null or empty list passes null to the loader.
        ImageLoader2.DefaultImpls.loadResource(
                binding.coverImg,
                cover != null ? CollectionsKt.firstOrNull(cover) : null,
                0,
                0,
                null,
                false,
                30,
                (Object) null
        );
        CharSequence itemTypeText = item.getItemTypeText();
        // The primary label is shown with the item type text only when that text is non-empty, and
        // hidden otherwise.
        if (!(itemTypeText == null || itemTypeText.length() == 0)) {
            binding.primaryButton.setText(item.getItemTypeText());
            binding.primaryButton.setVisibility(View.VISIBLE);
        } else {
            binding.primaryButton.setVisibility(View.GONE);
        }

        CharSequence videoTimeStr = item.getVideoTimeStr();
        // The secondary label shows the video time the same way: it is hidden when the time is
        // null or empty.
        if (videoTimeStr == null || videoTimeStr.length() == 0) {
            binding.secondaryButton.setVisibility(View.GONE);
        } else {
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(item.getVideoTimeStr());
        }

        // The listener captures the item bound now, so each rebind replaces the earlier click
        // target.
        binding.contentLayout.setOnClickListener(v -> CourseCardAdapter.onCourseCardClick(item, this, v));
    }
}
