/*
 * Handler subclass with no added behavior; its constructors bind it to a given Looper and an
 * optional Callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler2 extends Handler {

    public LooperHandler2(Looper looper) {
        super(looper);
    }

    public LooperHandler2(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
