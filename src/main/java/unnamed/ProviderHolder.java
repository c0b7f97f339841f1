/*
 * Keeps one global Provider2, which starts as a DefaultProvider set in the static initializer.
 * Callers read or replace it through the static getter and setter.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderHolder {
    public static Provider2 provider;

    public static final Provider2 getProvider() {
        return provider;
    }

    public static final void setProvider(Provider2 provider2) {
        // The setter rejects null, so a provider set through it is never null. Writing the public
        // field directly skips this check.
        Intrinsics.checkNotNullParameter(provider2, "<set-?>");
        provider = provider2;
    }

    static {
        ProviderHolder providerHolder = new ProviderHolder();
        provider = new DefaultProvider();
    }
}
