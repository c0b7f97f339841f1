/*
 * Sends each tracked event to every sink picked from the config at construction: first a remote
 * sink, then a local sink.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class CompositeSink implements EventSink {

  @VisibleForTesting public final List<EventSink> sinks = new ArrayList<>();

  public CompositeSink(Context context, Config2 config) {

    // handle remote
    if (config.isRemoteEnabled()) {
      sinks.add(new RemoteSink(context, config));
    }

    // handle local
    if (config.isLocalEnabled()) {
      sinks.add(new LocalSink(context));
    }
  }

  /**
   * If neither sink is enabled, events are silently dropped.
   */
  @Override public final void dispatch(TrackedEvent event) {
    for (EventSink sink : sinks) {
      sink.dispatch(event);
    }
  }
}
