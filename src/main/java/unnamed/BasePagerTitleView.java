/*
 * A pager indicator calls the final onSelected and onDeselected, which forward to the overridable
 * onSelectedChanged and onUnselectedChanged that swap the text colour. Scroll progress through
 * onEnter and onLeave is ignored, so the colour switches at once instead of blending.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text title in the normal colour, switched to the selected colour while its tab is
 * selected.
 */
public class BasePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Both colours start at 0, fully transparent, until set. setNormalColor also paints the text
     * at once, while the selected colour waits for a selection.
     */
    private int selectedColor;
    private int normalColor;

    /**
     * No attribute set is passed, so XML attributes do not reach the view; text is centred on one
     * line and cut with an ellipsis at the end.
     */
    public BasePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** The same padding on both sides, none above and below. */
    public void setPadding(int horizontal) {
        setPadding(horizontal, 0, horizontal, 0);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    /**
     * Override these to change the selected look; index and totalCount go unused here.
     */
    public void onSelectedChanged(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    public void onUnselectedChanged(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        onSelectedChanged(index, totalCount);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        onUnselectedChanged(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
