/*
 * One method builds a ResultContract from a context and a BoolCallback; neither argument nor the
 * result may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Makes the monitor that tells a listener when connectivity changes.
 */
public interface ViewFactory {
    @NonNull
    ResultContract create(@NonNull Context context, @NonNull ResultContract.BoolCallback listener);
}
