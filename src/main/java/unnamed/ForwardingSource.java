/*
 * Base okio Source that passes read, close and timeout straight to a wrapped Source, so subclasses
 * override only what they need, typically read to observe bytes. delegate() and
 * _deprecated_delegate() return the same object. toString gives the subclass's simple name with
 * the delegate in parentheses.
 */
package unnamed;

import java.io.IOException;
import okio.Source;
import okio.Timeout;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 转发.
 */
public abstract class ForwardingSource implements Source {

    private final Source delegate;

    public ForwardingSource(Source delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");

        this.delegate = delegate;
    }

    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");

        // The delegate's count is returned unchanged, including -1 at the end of the stream.
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    public final Source delegate() {
        return this.delegate;
    }

}
