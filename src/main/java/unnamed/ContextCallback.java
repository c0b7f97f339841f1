/*
 * Callback taking an Android Context and one value of type T.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback<T> {
    void accept(Context context, T t);
}
