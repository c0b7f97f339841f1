/*
 * Wraps another okio Sink and passes writes, flushes, close and timeout lookups straight to it.
 * The class is abstract, so it is used through subclasses. Those subclasses can override the
 * non-final methods to intercept calls while the delegate still does the work.
 */
package unnamed;

import java.io.IOException;
import okio.Sink;
import okio.Timeout;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;

public abstract class ForwardingSink implements Sink {

   private final Sink delegate;


   public ForwardingSink(Sink delegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   /**
    * Returns the same sink as delegate(), and both accessors are final so subclasses cannot
    * redirect them.
    */
   public final Sink _deprecated_delegate() {
      return this.delegate;
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   public final Sink delegate() {
      return this.delegate;
   }

   @Override
   public void flush() throws IOException {
      this.delegate.flush();
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   /**
    * Produces text like SubclassName(delegateText), using the runtime class's simple name rather
    * than ForwardingSink.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append("(");
      builder.append(this.delegate);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void write(Buffer source, long byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(source, "source");
      this.delegate.write(source, byteCount);
   }
}
