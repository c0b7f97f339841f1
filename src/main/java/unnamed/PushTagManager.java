/*
 * Marks subscription items for adding or removing by tag name, and lists the tags whose actual
 * status is 1. Every method that touches the inherited items list holds PushLocks.LOCK while it
 * does, and the add and delete paths call saveItems only when at least one item changed. Tags that
 * match no item are ignored; no new item is created.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PushTagManager extends SubscribeAppInfoManager implements TagOperations {

    public PushTagManager(Context context) {
        super(context);
    }

    @Override
    public final void addTags(Set<String> tags) {
        // Every item whose name equals the tag is updated, so duplicate names all move to target
        // 1; items already at target 1 do not count as a change.
        synchronized (PushLocks.LOCK) {
            boolean changed = false;
            Iterator<String> tagIterator = tags.iterator();

            while (tagIterator.hasNext()) {
                String tag = tagIterator.next();
                Iterator<SubscribeItem> itemIterator = this.items.iterator();

                while (itemIterator.hasNext()) {
                    SubscribeItem item = itemIterator.next();
                    if (tag.equals(item.getName()) && item.getTargetStatus() != 1) {
                        item.setTargetStatus(1);
                        changed = true;
                    }
                }
            }

            if (changed) {
                this.saveItems(this.items);
            }

        }
    }

    @Override
    public final void deleteTags(Set<String> tags) {
        // Matching items at target 2 are left alone and not counted as a change; items removed
        // here are absent from the list that gets saved.
        synchronized (PushLocks.LOCK) {
            boolean changed = false;
            Iterator<String> tagIterator = tags.iterator();

            while (tagIterator.hasNext()) {
                String tag = tagIterator.next();
                Iterator<SubscribeItem> itemIterator = this.items.iterator();

                while (itemIterator.hasNext()) {
                    SubscribeItem item = itemIterator.next();
                    if (tag.equals(item.getName()) && item.getTargetStatus() != 2) {
                        // Items not yet subscribed are dropped; others are marked for removal
                        if (item.getActualStatus() == 2) {
                            // Removal goes through the iterator so the loop can keep walking the
                            // same list.
                            itemIterator.remove();
                        } else {
                            item.setTargetStatus(2);
                        }

                        changed = true;
                    }
                }
            }

            if (changed) {
                this.saveItems(this.items);
            }

        }
    }

    @Override
    public final String getTagStoreKey() {
        return "com.vivo.pushservice.app.tags";
    }

    /**
     * Returns a new list on each call. Null entries are skipped and only actual status 1 counts,
     * so items just marked by addTags do not appear until their actual status becomes 1.
     */
    public final ArrayList<String> getSelectedTags() {
        synchronized (PushLocks.LOCK) {
            ArrayList<String> selected = new ArrayList<>();
            Iterator<SubscribeItem> itemIterator = this.items.iterator();

            while (true) {
                while (true) {
                    SubscribeItem item;
                    do {
                        if (!itemIterator.hasNext()) {
                            return selected;
                        }

                        item = itemIterator.next();
                    } while (item == null);

                    if (item.getActualStatus() == 1) {
                        selected.add(item.getName());
                    }
                }
            }
        }
    }

    @Override
    public final List getTags() {
        return this.getSelectedTags();
    }
}
