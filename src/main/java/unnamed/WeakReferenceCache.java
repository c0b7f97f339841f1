/*
 * greenDAO identity scope that holds entities through weak references keyed by K, so a cached
 * entity can be garbage-collected once nothing else references it. Most methods take the
 * ReentrantLock themselves. putNoLock and getNoLock expect the caller to already hold it through
 * lock() and unlock(), so several operations can share one lock hold.
 */
package unnamed;

import de.greenrobot.dao.identityscope.IdentityScope;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class WeakReferenceCache<K, T> implements IdentityScope<K, T>{
    public final HashMap<K, Reference<T>> references = new HashMap();
    public final ReentrantLock mutex = new ReentrantLock();
    @Override
    public void reserveRoom(int size) {
    }

    @Override
    public void lock() {
        this.mutex.lock();
    }

    @Override
    public void remove(Iterable<K> caches) {
        this.mutex.lock();

        try {
            for (K key : caches) {
                this.references.remove(key);
            }
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void unlock() {
        this.mutex.unlock();
    }

    @Override
    public void putNoLock(K key, T object) {
        this.references.put(key, new WeakReference(object));
    }

    @Override
    public void clear() {
        this.mutex.lock();

        try {
            this.references.clear();
        } finally {
            this.mutex.unlock();
        }

    }

    @Override
    public boolean detach(K key, T value) {
        boolean removeIfEqual = false;
        this.mutex.lock();

        try {
            // The lock is reentrant, so the nested get and remove calls can take it again. The
            // comparison is by identity, not equals. A collected entry reads as null and never
            // matches, because value must be non-null.
            if(this.get(key) == value && value != null) {
                this.remove(key);
                removeIfEqual = true;
            }
        } finally {
            this.mutex.unlock();
        }

        return removeIfEqual;
    }

    @Override
    public T get(K key) {
        this.mutex.lock();

        Reference cacheRef;
        try {
            cacheRef = this.references.get(key);
        } finally {
            this.mutex.unlock();
        }

        // An entry whose object was collected returns null, but its key stays in the map until it
        // is removed or cleared.
        return (T) (cacheRef != null?cacheRef.get():null);
    }

    @Override
    public void put(K key, T object) {
        this.mutex.lock();

        try {
            this.references.put(key, new WeakReference(object));
        } finally {
            this.mutex.unlock();
        }

    }

    @Override
    public void remove(K key) {
        this.mutex.lock();

        try {
            this.references.remove(key);
        } finally {
            this.mutex.unlock();
        }

    }

    @Override
    public T getNoLock(K key) {
        // Same lookup as get, without locking, so the caller must hold the lock.
        Reference cacheRef = (Reference)this.references.get(key);
        return (T) (cacheRef != null?cacheRef.get():null);
    }

}
