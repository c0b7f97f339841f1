/*
 * Runnable that sets the first list element, cast to String, as the head on the owner's holder; a
 * null or empty list changes nothing.
 */
package unnamed;

import java.util.List;

public final class ListHeadTask implements Runnable {

    public final ListOwner owner;
    public final List items;

    public ListHeadTask(ListOwner owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        if (items != null && items.size() > 0) {
            ListOwner.getHolder(owner).setHead((String) (this.items.get(0)));
        }
    }

}
