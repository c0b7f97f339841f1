/*
 * Immutable holder that bundles a listener of type OooOo, an int request code and an OooO0OO api,
 * all set once in the constructor.
 */
package unnamed;

import com.google.android.gms.common.api.OooO0OO;
import com.google.android.gms.common.api.internal.OooOo;

public final class ApiBinding {
    public final OooOo listener;

    public final int requestCode;

    public final OooO0OO<?> api;

    public ApiBinding(OooOo listener, int requestCode, OooO0OO<?> api) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.api = api;
    }
}
