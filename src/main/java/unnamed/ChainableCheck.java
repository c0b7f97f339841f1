package unnamed;

import androidx.annotation.NonNull;

/**
 * Each check is bound to a request through withRequest before isValid is called.
 */
public abstract class ChainableCheck {

    /**
     * Returns the result of the check.
     */
    public abstract boolean isValid();

    @NonNull
    public abstract ChainableCheck withRequest(@NonNull Task3 immutableRequest);

}
