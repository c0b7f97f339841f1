/*
 * When run, removes duplicate strings from a list and reports the resulting set through the
 * owner's host; a null or empty list reports nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DistinctStringsTask implements Runnable {
    public final CallbackHost owner;
    public final List items;

    @Override
    public final void run() {

        if (this.items != null && this.items.size() > 0) {

            HashSet set = new HashSet();
            Iterator iterator = this.items.iterator();

            while (iterator.hasNext()) {
                // Each element is cast to String, so an element that is not a string throws
                // ClassCastException.
                String item = (String) iterator.next();
                set.add(item);
            }


            CallbackHost.getHost(this.owner).report((Set) set);
        }
    }

    public DistinctStringsTask(CallbackHost owner, List items) {
        this.owner = owner;
        this.items = items;
    }
}
