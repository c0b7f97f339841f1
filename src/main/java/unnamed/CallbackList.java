/*
 * Keeps an ordered list of callbacks and delivers each notification to them through a Notifier, in
 * list order. Removals made while a dispatch is running are not applied at once. Instead the
 * callback's index is marked in a bitset, the rest of the dispatch skips it, and it is removed
 * only when the outermost notifyCallbacks returns, so indexes stay stable during iteration. Bit i
 * of firstBits covers index i for 0 to 63, and word k of extraBits covers indexes 64*(k+1) to
 * 64*(k+1)+63. The public entry points synchronize on the list object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CallbackList<C, T, A> implements Cloneable {

    /**
     * Changed structurally only while dispatchDepth is zero; during a dispatch, removals are
     * marked instead.
     */
    public List<C> callbacks = new ArrayList<>();
    // a set bit marks a callback removed while a dispatch was running
    public long firstBits = 0;
    /**
     * Created on demand by markRemoved; null means no index at or above 64 is marked. For example,
     * index 130 lives in extraBits[1], bit 2.
     */
    public long[] extraBits;
    /**
     * Nesting count of notifyCallbacks; a callback may call it again, because the monitor lock is
     * reentrant.
     */
    public int dispatchDepth;
    public final Notifier<C, T, A> notifier;

    public CallbackList(Notifier<C, T, A> notify) {
        this.notifier = notify;
    }

    /**
     * Dispatch to each callback, then drop the callbacks removed during dispatch.
     */
    public synchronized void notifyCallbacks(final T sender, final int what, final A arg) {
        dispatchDepth += 1;
        notifyAllCallbacks(sender, what, arg);
        dispatchDepth -= 1;

        // Only the outermost dispatch compacts the list. Higher blocks are removed before lower
        // ones and firstBits last, so removing a marked entry never shifts an index that is still
        // waiting to be removed.
        if (dispatchDepth == 0) {
            if (extraBits != null) {
                for (int index = extraBits.length - 1; index >= 0; --index) {
                    final long bits = extraBits[index];
                    if (bits != 0) {
                        removeMarked((index + 1) * 64, bits);
                        extraBits[index] = 0;
                    }
                }
            }
            if (firstBits != 0) {
                removeMarked(0, firstBits);
                firstBits = 0;
            }
        }
    }

    public abstract static class Notifier<C, T, A> {
        /**
         * Called to notify the client of a specific update.
         *
         * @param notifyee The callback to notify.
         * @param sender   The sender of this notification.
         * @param what     The update code.
         * @param arg      The additional argument
         */
        public abstract void onNotify(C notifyee, T sender, int what, A arg);
    }

    @Override
    public synchronized CallbackList<C, T, A> clone() {
        CallbackList<C, T, A> clone = null;
        try {
            //noinspection unchecked
            clone = (CallbackList<C, T, A>) super.clone();

            clone.callbacks = new ArrayList<>();
            clone.firstBits = 0;
            clone.extraBits = null;
            clone.dispatchDepth = 0;
            for (int i = 0, size = callbacks.size(); i < size; ++i) {
                if (!isBitSet(i)) {
                    clone.callbacks.add(callbacks.get(i));
                }
            }
        } catch (final CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * Indexes 0 to 63 read firstBits; higher indexes read extraBits, and any index past the
     * allocated words counts as unmarked.
     */
    public final boolean isBitSet(final int index) {
        boolean r = true;
        if (index < 64) {
            r = ((firstBits & (1l << index)) != 0);
        } else if (extraBits == null) {
            r = false;
        } else {
            final int extra = (index / 64) - 1;
            if (extra >= extraBits.length) {
                r = false;
            } else {
                r = ((extraBits[extra] & (1l << (index % 64))) != 0);
            }
        }
        return r;
    }

    public final void notifyAllCallbacks(final T sender, final int what, final A arg) {
        final int size = callbacks.size();
        final int extraStart = (extraBits == null ? -1 : extraBits.length - 1);
        dispatchBits(sender, what, arg, extraStart);
        // Indexes beyond the last tracked block have no marks, so they run with mask 0. With
        // extraBits null this covers 64 to size-1; with two words it starts at 192.
        notifyRange(sender, what, arg, (extraStart + 2) * 64, size, 0L);
    }

    /**
     * Recurses down to start3 = -1, which handles firstBits, then works back up, so each block of
     * 64 is notified in ascending index order and indexes whose bit is set are skipped.
     */
    public final void dispatchBits(final T sender, final int what, final A arg, final int start3) {
        if (start3 < 0) {
            notifyFirstBits(sender, what, arg);
        } else {
            final long bits = extraBits[start3];
            final int start2 = (start3 + 1) * 64;
            final int end2 = Math.min(callbacks.size(), start2 + 64);
            // lower blocks are dispatched first
            dispatchBits(sender, what, arg, start3 - 1);
            notifyRange(sender, what, arg, start2, end2, bits);
        }
    }

    public final void notifyFirstBits(final T sender, final int what, final A arg) {
        final long bits = firstBits;
        final int start1 = 0;
        final int size = callbacks.size();
        final int end1 = Math.min(64, size);
        notifyRange(sender, what, arg, start1, end1, bits);
    }

    /**
     * Bit 0 of mask matches index start, and a set bit skips that callback. With mask 0 the range
     * may be any length, because the shifted flag never hits a set bit.
     */
    public final void notifyRange(final T sender, final int what, final A arg, final int start,
                                  final int end, final long mask) {
        long flag = 1L;
        for (int i = start; i < end; ++i, flag <<= 1) {
            if ((mask & flag) == 0) {
                notifier.onNotify(callbacks.get(i), sender, what, arg);
            }
        }
    }

    /**
     * Rejects null. A callback already present is appended again only when its last occurrence is
     * marked removed, so re-adding it during a dispatch gives it a fresh, unmarked slot. Equality
     * is by equals.
     */
    public synchronized void add(final C callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null");
        }
        final int location = callbacks.lastIndexOf(callback);
        if (location < 0 || isBitSet(location)) {
            callbacks.add(callback);
        }
    }

    /**
     * Outside a dispatch, the first equal entry is removed at once. Inside one, only the last
     * equal entry is marked, and the list is left untouched until the dispatch unwinds. Unknown
     * callbacks are ignored.
     */
    public synchronized void remove(final C callback) {
        if (dispatchDepth == 0) {
            callbacks.remove(callback);
        } else {
            final int location = callbacks.lastIndexOf(callback);
            if (location >= 0) {
                markRemoved(location);
            }
        }
    }

    /**
     * Walks the 64 indexes of one block from highest to lowest while cursor moves down from bit 63
     * in step, so each removal leaves the lower marked indexes where they were.
     */
    public final void removeMarked(final int start, final long flags) {
        long cursor = 0x8000000000000000L;
        for (int i = start + 64 - 1; i >= start; --i, cursor >>>= 1) {
            if ((flags & cursor) != 0) {
                callbacks.remove(i);
            }
        }
    }

    /**
     * When a new word is needed, the array is resized to callbacks.size()/64 words, which always
     * exceeds offset because index < size. For example, size 130 and index 100 give two words and
     * set bit 36 of word 0.
     */
    public final void markRemoved(final int index) {
        if (index < 64) {
            firstBits |= (1l << index);
        } else {
            long[] extras = extraBits;
            final int offset = (index / 64) - 1;
            if (extras == null) {
                extras = new long[callbacks.size() / 64];
                extraBits = extras;
            } else if (extras.length <= offset) {
                extras = new long[callbacks.size() / 64];
                System.arraycopy(extraBits, 0, extras, 0, extraBits.length);
                extraBits = extras;
            }
            extras[offset] |= (1l << index % 64);
        }
    }

}
