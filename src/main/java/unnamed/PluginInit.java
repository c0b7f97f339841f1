/*
 * Maps a typeface to a FontManager typeface of matching style. resolveTypeface tests it against
 * groups of platform typefaces in a fixed order and returns the regular, bold, italic or
 * bold-italic replacement for the first group that contains it, or the typeface itself. The style
 * groups are rebuilt on each call from the mutable static defaults and fallbackFamily. The system
 * font list is read once through the lazy supplier.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class PluginInit {
    /**
     * While null, Typeface.create(null, style) falls back to the default family in that style.
     */
    public static String fallbackFamily;
    public static Typeface defaultTypeface = Typeface.DEFAULT;
    public static Typeface defaultBoldTypeface = Typeface.DEFAULT_BOLD;
    /**
     * A Lazy around SystemTypefacesSupplier, so the reflective read runs once and getSystemFonts
     * reuses the result.
     */
    public static final Lazy systemFonts = LazyFactory.lazy((ResultProducer) SystemTypefacesSupplier.INSTANCE);

    public static final List<Typeface> allTypefaces() {
        return CollectionsKt.listOf(Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE, Typeface.SANS_SERIF, Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.create(defaultTypeface, Typeface.NORMAL), Typeface.create(defaultBoldTypeface, Typeface.NORMAL), Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL), Typeface.create(defaultBoldTypeface, Typeface.NORMAL), Typeface.create(fallbackFamily, Typeface.NORMAL), Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
    }

    public static final List<Typeface> boldItalicTypefaces() {
        return CollectionsKt.listOf(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC), Typeface.create(defaultTypeface, Typeface.BOLD_ITALIC), Typeface.create(fallbackFamily, Typeface.BOLD_ITALIC), Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
    }

    public static final List<Typeface> boldTypefaces() {
        return CollectionsKt.listOf(Typeface.DEFAULT_BOLD, Typeface.defaultFromStyle(Typeface.BOLD), Typeface.create(defaultTypeface, Typeface.BOLD), Typeface.create(fallbackFamily, Typeface.BOLD), Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }

    /**
     * Returns true only when an element equals typeface under Intrinsics.areEqual and that element
     * is non-null. A null typeface therefore gives false even if the list holds a null, and an
     * empty list also gives false.
     */
    public static final boolean containsTypeface(List<? extends Typeface> list, Typeface typeface) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator<? extends Typeface> iterator = list.iterator();
        while (true) {
            Object it;
            if (iterator.hasNext()) {
                it = iterator.next();
                if (Intrinsics.areEqual((Typeface) it, typeface)) {
                    return it != null;
                }
            } else {
                it = null;
                return it != null;
            }
        }
    }

    public static final List<Typeface> getSystemFonts() {
        return (List<Typeface>) systemFonts.getValue();
    }

    public static final List<Typeface> italicTypefaces() {
        return CollectionsKt.listOf(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.create(defaultTypeface, Typeface.ITALIC), Typeface.create(fallbackFamily, Typeface.ITALIC), Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
    }

    public static final Typeface resolveTypeface(Typeface typeface) {
        // Order matters: the system fonts and allTypefaces both map to regular before the bold
        // group is tried, so a typeface present in several groups takes the first match. A
        // typeface in no group is returned unchanged.
        return containsTypeface(getSystemFonts(), typeface) ? FontManager.INSTANCE.getRegularTypeface() : containsTypeface(allTypefaces(), typeface) ? FontManager.INSTANCE.getRegularTypeface() : containsTypeface(boldTypefaces(), typeface) ? FontManager.INSTANCE.getBoldTypeface() : containsTypeface(italicTypefaces(), typeface) ? FontManager.INSTANCE.getItalicTypeface() : containsTypeface(boldItalicTypefaces(), typeface) ? FontManager.INSTANCE.getBoldItalicTypeface() : typeface;
    }

    public static final void warmUp() {
    }
}
