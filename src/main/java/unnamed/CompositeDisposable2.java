/*
 * Keeps a thread-safe group of Disposables in an OpenAddressSet that is created lazily on the
 * first add. Add, delete and size read the volatile disposed flag first as a fast path, then check
 * it again inside synchronized(this), so a dispose racing with them is seen. Dispose sets the flag
 * and detaches the set under the lock, then disposes each member outside it and gathers the
 * failures. Once disposed, the container stays disposed: a later add disposes its argument at once
 * and returns false.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {

    /**
     * Written only while holding this object's monitor but read without it; volatile makes those
     * unlocked reads see the latest write.
     */
    public volatile boolean disposed;
    /**
     * Null until the first add and again after dispose; accessed only under this object's monitor.
     */
    public OpenAddressSet<Disposable> disposables;

    /**
     * Returns true when d was stored. If the container is already disposed, d is disposed here
     * instead of being kept, and false is returned.
     */
    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenAddressSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenAddressSet<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    /**
     * Unlike delete, this also disposes d, but only when d was a member and was taken out.
     */
    @Override
    public boolean remove(Disposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Takes d out of the set without disposing it. Returns false when the container is disposed,
     * when no set exists yet, or when d was not present.
     */
    @Override
    public boolean delete(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposables is null");
        if (!disposed) {
            synchronized (this) {
                if (disposed) {
                    return false;
                }

                OpenAddressSet<Disposable> set = disposables;
                if (set == null || !set.remove(d)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Disposes each member of the given set and keeps going past failures. throwIfFatal rethrows
     * fatal errors at once; a single collected error is rethrown through wrapOrThrow, and two or
     * more are wrapped in a CompositeException.
     */
    public void disposeList(OpenAddressSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object o : set.getKeys()) {
            // Entries of the key array that are not Disposable instances are skipped.
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Reports 0 after dispose and before the first add.
     */
    public int size() {
        if (disposed)
        {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            OpenAddressSet<Disposable> set = this.disposables;
            return set != null ? set.size() : 0;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenAddressSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and detaching the set in one locked step means concurrent calls see
            // either the live set or the disposed state.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Runs after the lock is released, so the members' dispose code never executes while this
        // monitor is held.
        disposeList(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
