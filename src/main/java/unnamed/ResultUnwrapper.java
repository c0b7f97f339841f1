/*
 * Rethrows the exception held by a ThrowingCollector, unchecked, and returns normally for any
 * other collector.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.ThrowingCollector;

public final class ResultUnwrapper {
   public  static final void throwCause( FlowCollector<?> $this$throwCause) {
      if ($this$throwCause instanceof ThrowingCollector) {
         // sneakyThrow always throws, so the outer throw never executes; it is there only to
         // satisfy the compiler.
         throw ResultUnwrapper.<RuntimeException>sneakyThrow(((ThrowingCollector)$this$throwCause).e);
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
