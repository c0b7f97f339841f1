package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide holder of the listener told when the login is no longer valid; it lives in a
 * static field, so every instance shares it.
 */
public final class ModelHolder {
    @NotNull
    public static final ModelHolder INSTANCE = new ModelHolder();

    @Nullable
    public static SessionExpiredListener model;

    @Nullable
    public final SessionExpiredListener getModel() {
        return model;
    }

    public final void setModel(@Nullable SessionExpiredListener value) {
        model = value;
    }
}
