/*
 * Pager tab title that draws its text with a FILL_AND_STROKE paint, so a stroke width of 1.5
 * thickens the glyphs to look bold. The main constructor sets colors, size and text, and bold
 * applies the stroke once. With strokeOnSelect, the selection callbacks instead switch the stroke
 * to 1.5 when selected and 0 when unselected. The constructor taking a mask and marker fills
 * omitted arguments with defaults.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("ViewConstructor")
public final class SimplePagerTitleView extends BasePagerTitleView {
    public SimplePagerTitleView(Context context, CharSequence text, float textSize,
                                int normalColor, int selectedColor, boolean bold, boolean strokeOnSelect, int textSizeUnit,
                                int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 8, 16, 32, 64 and 128 replace normalColor, selectedColor, bold, strokeOnSelect and
        // textSizeUnit with the tab_text colors, false, false and 1. E.g. mask 136 keeps the given
        // selected color but uses the normal-color resource and unit 1, which is
        // TypedValue.COMPLEX_UNIT_DIP.
        this(context,
                text,
                textSize,
                (mask & 8) != 0 ? ContextCompat.getColor(context, ColorResources.tab_text_normal) : normalColor,
                (mask & 16) != 0 ? ContextCompat.getColor(context, ColorResources.tab_text_selected) : selectedColor,
                (mask & 32) != 0 ? false : bold,
                (mask & 64) != 0 ? false : strokeOnSelect,
                (mask & 128) != 0 ? 1 : textSizeUnit);
    }

    public boolean strokeOnSelect;

    public SimplePagerTitleView(Context context, CharSequence text, float textSize,
                                @ColorInt int normalColor, @ColorInt int selectedColor,
                                boolean bold, boolean strokeOnSelect, int textSizeUnit) {
        super(context);
        this.strokeOnSelect = strokeOnSelect;
        setNormalColor(normalColor);
        setSelectedColor(selectedColor);
        // The unit comes first, so a textSize of 14 with unit 1 means 14 dp.
        setTextSize(textSizeUnit, textSize);
        setText(text);
        // Without FILL_AND_STROKE, the stroke widths set here and on selection would not change
        // how the text looks.
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        if (bold) {
            getPaint().setStrokeWidth(1.5f);
        }
        setPadding(0);
    }

    @Override
    public void onSelectedChanged(int index, int totalCount) {
        super.onSelectedChanged(index, totalCount);
        if (strokeOnSelect) {
            getPaint().setStrokeWidth(1.5f);
        }
    }

    @Override
    public void onUnselectedChanged(int index, int totalCount) {
        super.onUnselectedChanged(index, totalCount);
        // When both bold and strokeOnSelect are set, unselecting drops the stroke to 0 and the
        // bold look from the constructor is gone.
        if (strokeOnSelect) {
            getPaint().setStrokeWidth(0f);
        }
    }
}
