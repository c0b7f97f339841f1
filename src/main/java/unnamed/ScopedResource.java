/*
 * Abstract Closeable that pairs a TransportRuntime with an EventStore. Instances are made through
 * a Builder that takes a Context. Closing it closes only the EventStore, and the runtime stays
 * open.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

public abstract class ScopedResource implements Closeable {

    public interface Builder {
        ScopedResource build();

        Builder setContext(Context context);
    }

    public abstract TransportRuntime getOptions();

    public abstract EventStore getSession();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        getSession().close();
    }
}
