/*
 * Binds CourseVo items to the course card layout as item view type 1, and ignores items of any
 * other class. A full bind loads the first cover image, title, formatted duration and selected
 * state. A bind whose first payload is "selected" only refreshes the selected state and the bold
 * title, so toggling selection doesn't reload the image.
 */
package unnamed;

import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.academy.data.CourseVo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CourseCardProvider extends BaseItemProvider<Object> {
    @Override
    public void convert(BaseViewHolder holder, Object item, List<? extends Object> payloads) {
        // Only the first payload is checked; an empty payload list gives null, and the row is left
        // as it was.
        super.convert(holder, item, payloads);
        CourseVo course = item instanceof CourseVo ? (CourseVo)item : null;
        if(course == null) {
            return;
        }
        Object firstPayload = CollectionsKt.firstOrNull(payloads);
        if("selected".equals(firstPayload == null ? null : firstPayload.toString())) {
            holder.itemView.setSelected(course.isSelected());
            TextPaint textPaint = ((TextView)holder.getView(ViewIds.courseTitle)).getPaint();
            if(textPaint != null) {
                // The title is drawn fake-bold exactly when the course is selected, matching the
                // full bind below.
                textPaint.setFakeBoldText(course.isSelected());
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CourseVo course = item instanceof CourseVo ? (CourseVo)item : null;
        if(course == null) {
            return;
        }
        ImageLoader2 coverView = (ImageLoader2)holder.getView(ViewIds.courseCover);
        List<String> cover = course.getCover();
        // A null or empty cover list gives a null URL, which is passed to the loader together with
        // the logo resource.
        String coverUrl = cover == null ? null : CollectionsKt.firstOrNull(cover);
        ImageLoader2.DefaultImpls.loadResource$default(coverView, coverUrl, DrawableIds.logoResId, 0, null, false, 28, null);
        holder.setText(ViewIds.courseTitle, course.getTitle()).setText(ViewIds.courseDuration, DurationFormatter2.INSTANCE.formatDuration(((CourseVo)item).getVideoTime()));
        holder.itemView.setSelected(course.isSelected());
        TextPaint textPaint = ((TextView)holder.getView(ViewIds.courseTitle)).getPaint();
        if(textPaint != null) {
            textPaint.setFakeBoldText(course.isSelected());
        }
    }

    @Override
    public int getItemViewType() {
        // This type must match the type the adapter uses for course items, or this provider won't
        // be picked for them.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return CourseLayouts.courseItem;
    }
}
