/*
 * Provides the same weak-value cache as LongWeakCache for arbitrary keys, backed by a
 * java.util.HashMap behind one ReentrantLock. The locking split is the same: clear, get, put,
 * remove, removeAll and removeIfSame lock internally, while putUnlocked and peek rely on the
 * caller holding lock(). Unlike the long-keyed version, get dereferences inside the lock, trim
 * does nothing, and a null key is permitted by the HashMap.
 */
package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class WeakCache<K, T> implements Cache<K, T> {
    /**
     * HashMap is not thread-safe, so every access must go through mutex, either inside a method or
     * between lock() and unlock().
     */
    private final HashMap<K, Reference<T>> map = new HashMap<>();
    /**
     * Must be reentrant because removeIfSame calls get and remove while already holding it.
     */
    private final ReentrantLock mutex = new ReentrantLock();

    @Override
    public void clear() {
        this.mutex.lock();
        try {
            this.map.clear();
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public T get(K key) {
        Reference<T> ref = null;
        this.mutex.lock();
        try {
            Reference<T> reference = this.map.get(key);
            ref = reference;
            // A missing key and a collected value both produce null, so callers cannot tell the
            // two apart.
            if (reference == null) {
                return null;
            }
            return ref.get();
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void lock() {
        this.mutex.lock();
    }

    @Override
    public void put(K key, T value) {
        this.mutex.lock();
        try {
            this.map.put(key, new WeakReference<>(value));
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void remove(K key) {
        this.mutex.lock();
        try {
            this.map.remove(key);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void unlock() {
        this.mutex.unlock();
    }

    @Override
    public void putUnlocked(K key, T value) {
        // Does not lock; call only between lock() and unlock().
        this.map.put(key, new WeakReference<>(value));
    }

    @Override
    public void trim(int percent) {
    }

    @Override
    public T peek(K key) {
        // Reads without locking, so the caller must already hold lock().
        Reference<T> ref = this.map.get(key);
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    @Override
    public boolean removeIfSame(K key, T t) {
        this.mutex.lock();
        boolean removed = false;
        try {
            // Identity comparison: only the exact instance stored under key, and never null,
            // triggers removal.
            if (get(key) == t && t != null) {
                remove(key);
                removed = true;
            }
            return removed;
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void removeAll(Iterable<K> elements) {
        this.mutex.lock();
        try {
            Iterator<K> it = elements.iterator();
            // Keys not present are skipped; a null iterable throws NullPointerException while the
            // lock is held, and the finally block still releases it.
            while (it.hasNext()) {
                this.map.remove(it.next());
            }
        } finally {
            this.mutex.unlock();
        }
    }
}
