package unnamed;

/**
 * Shared instance that passes null to ValueHolder; use INSTANCE rather than creating new copies.
 */
public final class DefaultEmpty extends ValueHolder {
   public static final DefaultEmpty INSTANCE;

   public DefaultEmpty() {
      super(null);
   }

   static {
      DefaultEmpty instance = new DefaultEmpty();
      INSTANCE = instance;
   }
}
