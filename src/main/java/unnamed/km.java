/*
 * Implements a coroutine scope that simply holds the context it was constructed with.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class km implements CoroutineScope {
   public final CoroutineContext coroutineContext;

   public km(CoroutineContext context) {
      this.coroutineContext = context;
   }

   /**
    * Prints the held context, which helps tell scopes apart when debugging.
    */
   public String toString() {
      return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ')';
   }

   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }
}
