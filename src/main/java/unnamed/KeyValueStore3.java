/*
 * String-keyed save and load contract plus an availability check that takes a Context.
 */
package unnamed;

import android.content.Context;

public interface KeyValueStore3 {
    void save(String str, String str2);

    boolean isAvailable(Context context);

    String load(String str, String str2);
}
