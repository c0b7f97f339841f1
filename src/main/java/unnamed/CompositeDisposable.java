package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * 集合
     */
    public List<Disposable> disposables;

    /**
     * 是否已经处理完成
     */
    public volatile boolean disposed;

    /**
     * 添加一个Disposable
     */
    @Override
    public boolean add(Disposable d) {
        ValueUtils.checkNotNull(d, "d is null");
        // The unsynchronized read is a fast path; the flag is checked again under the lock because
        // dispose may set it in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList<Disposable>();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // 容器已经处理完成 直接处理它
        d.dispose();
        return false;
    }

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     * @param d the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean remove(Disposable d) {
        // Disposal happens outside the lock, and only when this container actually held the item.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes (but does not dispose) the given disposable if it is part of this
     * container.
     * @param d the disposable to remove, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable d) {
        ValueUtils.checkNotNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> list = disposables;
            // A list that was never created means nothing was ever added, so there is nothing to
            // detach.
            if (list == null || !list.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every item is disposed even if earlier ones throw. A single failure is rethrown as is,
     * several are bundled into a CompositeException, and fatal errors propagate at once.
     */
    public void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object o : set) {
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
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The list is taken and cleared under the lock so a later add sees the flag and
            // disposes its item itself. The items are disposed after the lock is released.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
