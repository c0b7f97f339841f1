/*
 * A zero-argument Kotlin function that dismisses its GuideDialog and returns Unit; GuideDialog's
 * builder hands it to the content view as the dismiss callback.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissCallback extends Lambda implements ResultProducer {
    public final GuideDialog dialog;

    public DismissCallback(GuideDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void invokeDismiss() {
        this.dialog.dismiss();
    }

    @Override
    public Object invoke() {
        invokeDismiss();
        return Unit.INSTANCE;
    }
}
