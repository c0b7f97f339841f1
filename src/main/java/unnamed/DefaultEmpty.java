package unnamed;

/**
 * Shared instance of this LoadType; use INSTANCE rather than creating new copies.
 */
public final class DefaultEmpty extends LoadType {
   public static final DefaultEmpty INSTANCE;

   public DefaultEmpty() {
      super();
   }

   static {
      DefaultEmpty instance = new DefaultEmpty();
      INSTANCE = instance;
   }
}
