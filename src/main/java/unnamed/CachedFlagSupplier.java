package unnamed;

import com.google.android.gms.internal.clearcut.PhenotypeFlag;

public final class CachedFlagSupplier implements ValueSupplier {
    public final PhenotypeFlag flag;

    public final PhenotypeFlagCache store;

    public CachedFlagSupplier(PhenotypeFlag flag, PhenotypeFlagCache store) {
        this.flag = flag;
        this.store = store;
    }

    /**
     * Looks up the store's flag map using the flag's fallbackKey field and casts the value to String.
     */
    @Override
    public final Object get() {
        PhenotypeFlag currentFlag = this.flag;
        return (String) this.store.getFlags().get(currentFlag.fallbackKey);
    }
}
