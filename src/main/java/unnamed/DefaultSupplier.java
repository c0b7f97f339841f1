/*
 * Shared stateless factory whose create ignores the registry and returns
 * ReferenceCleaner.create().
 */
package unnamed;

public final class DefaultSupplier implements ComponentFactory2 {
      public static final ComponentFactory2 INSTANCE = new DefaultSupplier();

      @Override
      public final Object create(Registry2 registry) {
         return ReferenceCleaner.create();
      }
   }
