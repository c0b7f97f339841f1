/*
 * Supplies a String from ProvidesModule through a stateless factory that has one shared instance.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class StringFactory implements Factory2<String> {
  public StringFactory() {}

  @Override
  public String get() {
    // Each call asks ProvidesModule again; nothing is cached.
    return provideString();
  }

  public static StringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    // Rejects a null from provideValue with the given message rather than returning it.
    return Preconditions.checkNotNull(
        ProvidesModule.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the shared instance, created when this class is first loaded; create returns it.
   */
  public static final class InstanceHolder {
    public static final StringFactory INSTANCE = new StringFactory();

    public static StringFactory getInstance() {
      return INSTANCE;
    }
  }
}
