/*
 * Supplies a boolean looked up by flag name through PhenotypeFlag.getBooleanFromResolver, passing
 * flagEnabled as the second argument on every get call.
 */
package unnamed;

public final class ClearcutFlagSupplier implements ValueSupplier {
    public final boolean flagEnabled;
    public final String flagName;

    public ClearcutFlagSupplier(String name, boolean enabled) {
        this.flagName = name;
        // the passed value is not used
        this.flagEnabled = false;
    }

    @Override
    public final Object get() {
        return com.google.android.gms.internal.clearcut.PhenotypeFlag.getBooleanFromResolver(this.flagName, this.flagEnabled);
    }
}
