package unnamed;

public final class ResultUnwrapper {
   /**
    * Returns normally unless given a ThrowingEmitter, whose stored error is rethrown, even when it
    * is checked.
    */
   public  static final void throwCause( Emitter3<?> $this$throwCause) {
      if ($this$throwCause instanceof ThrowingEmitter) {
         throw ResultUnwrapper.<RuntimeException>sneakyThrow(((ThrowingEmitter)$this$throwCause).error);
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
