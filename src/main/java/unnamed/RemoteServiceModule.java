/*
 * Prepares the request runtime for the given context, gets a factory for the default destination,
 * and hands it to primary and secondary request providers, each wrapped in a Lazy.
 */
package unnamed;

import android.content.Context;
import kotlin.Lazy;

public final class RemoteServiceModule implements RemoteService {
  public RemoteServiceModule(Context context, RemoteServiceOptions options) {
    RequestRuntime.initialize(context);
    RequestFactory build = RequestRuntime.getInstance().newFactory(RequestDestinations.DEFAULT);
    new Lazy<>(new PrimaryRequestProvider(build));
    new Lazy<>(new SecondaryRequestProvider(build));
  }
}
