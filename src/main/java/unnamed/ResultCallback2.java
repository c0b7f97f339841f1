/*
 * Callback that receives one datatransport Event carrying a value of type T.
 */
package unnamed;

import com.google.android.datatransport.Event;

public interface ResultCallback2<T> {
    void onResult(Event<T> result);
}
