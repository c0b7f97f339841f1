/*
 * A Callable that, on each call, looks up the value stored under its key in the AccountStore2
 * singleton.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueLookupCallable extends Object implements Callable {

    public final String key;

    public ValueLookupCallable(String key) {
        super();
        this.key = key;
    }

    @Override
    public Object call() {
        return AccountStore2.getInstance().getValue(this.key);
    }
}
