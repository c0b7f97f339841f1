/*
 * run passes only the first list entry, cast to String, to the loader's callback from
 * CallbackHost.getCallback. A null or empty list does nothing.
 */
package unnamed;

import java.util.List;

public final class PreloadTask implements Runnable {
  public final CallbackHost loader;
  public final List urls;

  public PreloadTask(CallbackHost loader, List image) {
    this.loader = loader;
    this.urls = image;
  }

  public final void run() {
    if (this.urls != null && this.urls.size() > 0) {
      CallbackHost.getCallback(this.loader).onResult((String) this.urls.get(0));
    }

  }
}
