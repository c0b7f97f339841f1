/*
 * Predicate over TextViews that rejects a null argument and otherwise always answers false;
 * FontManager uses INSTANCE as the default textViewFilter until setTextViewFilter replaces it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;
import kotlin.jvm.internal.Lambda;

public final class FalseTextViewPredicate extends Lambda<Boolean> implements Function1<TextView, Boolean> {

    @Override
    public final Boolean invoke(TextView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }

    public FalseTextViewPredicate() {
        super(1);
    }

    public static final FalseTextViewPredicate INSTANCE = new FalseTextViewPredicate();
}
