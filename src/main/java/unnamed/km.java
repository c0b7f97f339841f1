package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class km implements CoroutineScope {
   public final cn coroutineContext;

   /**
    * The context is fixed at construction, and getCoroutineContext always returns that same
    * object.
    */
   public km(cn context) {
      this.coroutineContext = context;
   }

   public String toString() {
      return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ')';
   }

   public cn getCoroutineContext() {
      return this.coroutineContext;
   }
}
