/*
 * Wraps a map entry whose stored value is a zzcr and presents it as an entry with an Object value.
 * Reads go through zzcr, and writes accept only zzdo values and are handed to zzi on the stored
 * zzcr.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcr;
import com.google.android.gms.internal.clearcut.zzdo;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, zzcr> entry;

    public LazyFieldEntry(Map.Entry<K, zzcr> entry) {
        this.entry = entry;
    }

    public final zzcr getLazyField() {
        return this.entry.getValue();
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        // A null stored value gives null; otherwise the result comes from the static zzcr.zzbr(),
        // not from the stored instance.
        return this.entry.getValue() == null ? null : zzcr.zzbr();
    }

    @Override
    public final Object setValue(final Object value) {

        // Rejects any value that is not a zzdo, null included, before delegating.
        if (!(value instanceof zzdo)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        } else {
            return this.entry.getValue().zzi((zzdo) value);
        }
    }
}
