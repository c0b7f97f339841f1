/*
 * Implements Reporter by forwarding each call to the interface's DefaultImpls with itself as
 * receiver. The Kotlin intrinsic check runs first, so a null message throws before delegation just
 * as a null key does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default reporter; it delegates to the interface defaults, and content may be null while key may
 * not.
 */
public final class DefaultReporter implements Reporter {

    @Override
    public void record(String key, String content, boolean isSample) {
        Intrinsics.checkNotNullParameter(key, "key");
        Reporter.DefaultImpls.record(this, key, content, isSample);
    }

    @Override
    public void log(String message, int i) {
        Intrinsics.checkNotNullParameter(message, "message");
        Reporter.DefaultImpls.log(this, message, i);
    }
}
