package unnamed;

import androidx.annotation.NonNull;

/**
 * A check that becomes valid once completeWithNull has been called.
 */
public final class VoidTask extends ChainableCheck {
    public final CompletionSource<Void> completionSource = new CompletionSource<>();

    @Override
    public final boolean isValid() {
        return completionSource.isDone();
    }

    @Override
    public final ChainableCheck withRequest(@NonNull Task3 task) {
        // Returns this, so the listener is attached and chaining goes on with the same object.
        completionSource.addListener(new VoidResultListener(this, task));
        return this;
    }

    public final void completeWithNull() {
        completionSource.setResult(null);
    }

}
