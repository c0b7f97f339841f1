package unnamed;

import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.academy.data.CourseVo;

import java.util.List;

public final class CourseCardProvider extends ItemProviderBase<Object> {
    @Override  // unnamed.ItemProviderBase
    public void convertWithPayloads(BaseViewHolder holder, Object item, List<? extends Object> payloads) {
        super.convertWithPayloads(holder, item, payloads);
        // Items that are not CourseVo are ignored.
        CourseVo course = item instanceof CourseVo ? (CourseVo)item : null;
        if(course == null) {
            return;
        }
        Object firstPayload = CollectionUtils.firstOrNull(payloads);
        // A "selected" payload refreshes only the selection state and title weight, leaving cover,
        // title and duration untouched.
        if((firstPayload == null ? null : firstPayload.toString()) == "selected") {
            holder.itemView.setSelected(course.isSelected());
            TextPaint textPaint = ((TextView)holder.getView(ViewIds.courseTitle)).getPaint();
            if(textPaint != null) {
                textPaint.setFakeBoldText(course.isSelected());
            }
        }
    }

    @Override  // unnamed.ItemProviderBase
    public void convert(BaseViewHolder holder, Object item) {
        CourseVo course = item instanceof CourseVo ? (CourseVo)item : null;
        if(course == null) {
            return;
        }
        ImageLoadingView coverView = (ImageLoadingView)holder.getView(ViewIds.courseCover);
        List<String> cover = course.getCover();
        // Only the first cover URL is used. It is null when there are no covers.
        String coverUrl = cover == null ? null : CollectionUtils.firstOrNull(cover);
        ImageLoadingView.DefaultImpls.loadResource$default(coverView, coverUrl, DrawableIds.logoResId, 0, null, false, 28, null);
        holder.setText(ViewIds.courseTitle, course.getTitle()).setText(ViewIds.courseDuration, DurationFormatter.INSTANCE.formatDuration(((CourseVo)item).getVideoTime()));
        // Selection state and fake-bold title are set the same way here and in the payload bind,
        // so both stay consistent.
        holder.itemView.setSelected(course.isSelected());
        TextPaint textPaint = ((TextView)holder.getView(ViewIds.courseTitle)).getPaint();
        if(textPaint != null) {
            textPaint.setFakeBoldText(course.isSelected());
        }
    }

    @Override  // unnamed.ItemProviderBase
    public int getItemViewType() {
        // Must match the view type the adapter uses for course items.
        return 1;
    }

    @Override  // unnamed.ItemProviderBase
    public int getLayoutId() {
        return CourseLayouts.courseItem;
    }
}
