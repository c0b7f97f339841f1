/*
 * Provider-backed factory that builds a new ContextService on each get call. Every call takes a
 * fresh Context and BackendFactory from its two providers.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements Factory2<ContextService> {
   public final Provider2<Context> contextProvider;
   public final Provider2<BackendFactory> dependencyProvider;

   public ContextServiceFactory(Provider2<Context> contextProvider, Provider2<BackendFactory> dependencyProvider) {
      super();
      this.contextProvider = contextProvider;
      this.dependencyProvider = dependencyProvider;
   }

   @Override
   public ContextService get() {
      return newInstance((Context)this.contextProvider.get(), (BackendFactory)this.dependencyProvider.get());
   }

   public static ContextServiceFactory create(Provider2<Context> contextProvider, Provider2<BackendFactory> dependencyProvider) {
      return new ContextServiceFactory(contextProvider, dependencyProvider);
   }

   /**
    * The dependency is typed Object and cast to BackendFactory, so passing any other type fails
    * with ClassCastException.
    */
   public static ContextService newInstance(Context context, Object dependency) {
      return new ContextService(context, (BackendFactory) dependency);
   }

}
