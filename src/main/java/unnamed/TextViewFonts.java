/*
 * Static helpers that set a TextView's typeface from a FontWeight and FontStyle; each returns the
 * view it was given, or null for a null view. applyXmlFontAttributes reads two integers from
 * styled attributes. It then either picks the FontWeight whose value matches one of them or defers
 * to applyFontWeight, which maps a small integer code. Every path that changes the font goes
 * through setFont, which first turns off font padding and then picks one of three FontManager
 * typefaces.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;
import kotlin.NoWhenBranchMatchedException;

public final class TextViewFonts {
    public static final TextView disableFontPadding(TextView receiver) {
        if (receiver == null) {
            return null;
        }

        TextView textView = receiver;
        // An EditText gets elegant text height off and any other TextView gets it on; both lose
        // font padding.
        if (textView instanceof EditText) {
            ((EditText) textView).setIncludeFontPadding(false);
            ((EditText) textView).setElegantTextHeight(false);
        } else {
            textView.setIncludeFontPadding(false);
            textView.setElegantTextHeight(true);
        }
        return textView;
    }

    public static final TextView applyFontWeight(TextView receiver, Integer fontWeight) {
        if (receiver == null) {
            return null;
        }

        TextView textView = receiver;
        // Codes: 1 is bold, 2 is normal italic and 3 is bold italic; null and every other value
        // give normal weight in normal style.
        if (fontWeight != null && fontWeight == 1) {
            setFont$default(textView, FontWeight.Bold, null, 2, null);
        } else if (fontWeight != null && fontWeight == 2) {
            setFont(textView, FontWeight.Normal, FontStyle.Italic);
        } else if (fontWeight != null && fontWeight == 3) {
            setFont(textView, FontWeight.Bold, FontStyle.Italic);
        } else {
            setFont$default(textView, FontWeight.Normal, null, 2, null);
        }
        return textView;
    }

    public static final TextView applyXmlFontAttributes(TextView view, AttributeSet attrs) {
        if (view == null) {
            return null;
        }

        TextView textView = view;
        TypedArray array = textView.getContext().obtainStyledAttributes(attrs, StyleAttrs.ATTRIBUTE_IDS);
        // Missing attributes read as 0 for the weight code and -1 for the style value, and the
        // array is recycled as soon as both are read.
        int fontWeight = array.getInt(StyleAttrs.DEFAULT_LEVEL, 0);
        int fontStyle = array.getInt(StyleAttrs.MAX_LEVEL, -1);
        array.recycle();
        // With a style value present, the first FontWeight whose getValue equals it is chosen, and
        // italic is added when the weight code is 2 or 3. If none matches, the view is returned
        // unchanged, without the fallback below.
        if (fontStyle != -1) {
            FontWeight[] values = FontWeight.values();
            int length = values.length;
            int i = 0;
            FontWeight fontWeight1 = null;

            while (true) {
                if (i < length) {
                    FontWeight item = values[i];
                    if (!(item.getValue() == fontStyle)) {
                        ++i;
                        continue;
                    }
                    fontWeight1 = item;
                }

                if (fontWeight1 == null) {
                    return textView;
                }
                FontWeight staticWeight = fontWeight1;
                FontStyle staticStyle = fontWeight != 3 && fontWeight != 2 ? FontStyle.Normal : FontStyle.Italic;
                setFont(textView, staticWeight, staticStyle);
                return textView;
            }
        }

        // Reached only when no style value is given. Views accepted by the FontManager filter keep
        // their font; the rest get the weight code applied, so code 1 gives bold.
        if (!FontManager.INSTANCE.getTextViewFilter().invoke(textView).booleanValue()) {
            applyFontWeight(textView, fontWeight);
        }

        return textView;
    }

    public static final TextView setFont(TextView receiver, FontWeight weight, FontStyle fontStyle) {
        if (receiver == null) {
            return null;
        }

        TextView textView = receiver;
        disableFontPadding(textView);
        Typeface typeface;
        // Several weights share a typeface: Normal and W400 use regular; W500 and Medium use
        // medium; W600, Bold, SemiBold and W700 use bold. Any other weight throws
        // NoWhenBranchMatchedException.
        switch (weight) {
            case Normal:
            case W400:
                typeface = FontManager.INSTANCE.getRegularTypeface();
                break;
            case W500:
            case Medium:
                typeface = FontManager.INSTANCE.getMediumTypeface();
                break;
            case W600:
            case Bold:
            case SemiBold:
            case W700:
                typeface = FontManager.INSTANCE.getBoldTypeface();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        int staticStyle;
        // Normal maps to 0 and Italic to 2, Typeface.NORMAL and Typeface.ITALIC.
        switch (fontStyle) {
            case Normal:
                staticStyle = 0;
                break;
            case Italic:
                staticStyle = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setTypeface(typeface, staticStyle);
        return textView;
    }

    public static TextView setFont$default(TextView receiver, FontWeight weight, FontStyle fontStyle, int mask, Object marker) {
        // Bit 2 of the mask means the caller omitted the style, so it becomes Normal; the weight
        // is always taken as given.
        if ((mask & 2) != 0) {
            fontStyle = FontStyle.Normal;
        }

        return setFont(receiver, weight, fontStyle);
    }
}
