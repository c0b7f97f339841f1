package unnamed;

import android.widget.TextView;
import kotlin.jvm.internal.Lambda;

/**
 * Default text view filter; it always answers false.
 */
public final class FalseTextViewPredicate extends Lambda<Boolean> implements SingleArgFunction<TextView, Boolean> {

    @Override
    public final Boolean invoke(TextView it) {
        NullChecks.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }

    public FalseTextViewPredicate() {
        super(1);
    }

    /**
     * Shared instance used as the default filter in FontManager.
     */
    public static final FalseTextViewPredicate INSTANCE = new FalseTextViewPredicate();
}
