package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Returns the known providers directly instead of looking them up at runtime.
 */
public final class ServiceLoaderHelper {

  /**
   * Always yields exactly one provider; any failure while building it is rethrown as
   * ServiceConfigurationError, the error ServiceLoader callers already expect.
   */
  public static Iterator loadProviders() {
    try {
      return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
    } catch (Throwable t) {
      throw new ServiceConfigurationError(t.getMessage(), t);
    }
  }
}
