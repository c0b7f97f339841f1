package unnamed;

public final class km implements mn {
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
