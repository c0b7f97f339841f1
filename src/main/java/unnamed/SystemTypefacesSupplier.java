/*
 * Reads the Typeface class's private static "sSystemFontMap" by reflection and returns a list of
 * its values. Any exception is printed and yields the empty list. A field value that is null or
 * not a Map also yields the empty list.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class SystemTypefacesSupplier extends Lambda<List<? extends Typeface>> implements ResultProducer<List<? extends Typeface>> {
    public static final SystemTypefacesSupplier INSTANCE = new SystemTypefacesSupplier();

    public SystemTypefacesSupplier() {
        super(0);
    }

    @Override
    public final List<Typeface> invoke() {
        List list = CollectionsKt.emptyList();
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            Map map = null;
            Object value = field.get(null);
            if (value instanceof Map) {
                map = (Map) value;
            }
            if (map != null) {
                Collection collection = map.values();
                if (collection != null) {
                    list = CollectionsKt.toList(collection);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return list;
    }
}
