package unnamed;

import com.google.android.gms.internal.clearcut.OooO0O0;

public final class CachedFlagSupplier implements ValueSupplier {
    public final OooO0O0 flag;

    public final PhenotypeFlagCache store;

    public CachedFlagSupplier(OooO0O0 flag, PhenotypeFlagCache store) {
        this.flag = flag;
        this.store = store;
    }

    /**
     * Looks up the store's flag map using the flag's OooO0O0 field and casts the value to String.
     */
    @Override
    public final Object get() {
        OooO0O0 currentFlag = this.flag;
        return (String) this.store.getFlags().get(currentFlag.OooO0O0);
    }
}
