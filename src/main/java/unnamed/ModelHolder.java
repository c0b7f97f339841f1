package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Process-wide holder; the model lives in a static field, so every instance shares it.
 */
public final class ModelHolder {
    @NotNull
    public static final ModelHolder INSTANCE = new ModelHolder();

    @Nullable
    public static Model model;

    @Nullable
    public final Model getModel() {
        return model;
    }

    public final void setModel(@Nullable Model value) {
        model = value;
    }
}
