/*
 * Caches values under primitive long keys, holding each value through a WeakReference in
 * greenDAO's LongHashMap. A single ReentrantLock guards the map. clear, put, get, remove,
 * removeAll and removeIfSame each take it; putUnlocked, peek and trim do not, so callers must
 * bracket those with lock() and unlock(). A lookup returns null both for a missing key and for a
 * value already garbage-collected. Cleared references stay in the map until removed.
 */
package app.cache;

import org.greenrobot.greendao.internal.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class LongWeakCache<T> implements Cache<Long, T> {
    /**
     * Values are only weakly reachable from here, so the cache never keeps an object alive.
     */
    private final LongHashMap<Reference<T>> entries = new LongHashMap<>();
    /**
     * Reentrancy matters: removeIfSame holds the lock while get and remove lock again on the same
     * thread.
     */
    private final ReentrantLock mutex = new ReentrantLock();

    @Override
    public void clear() {
        this.mutex.lock();
        try {
            this.entries.clear();
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void lock() {
        this.mutex.lock();
    }

    @Override
    public void unlock() {
        this.mutex.unlock();
    }

    @Override
    public boolean removeIfSame(Long key, T t) {
        this.mutex.lock();
        boolean removed = false;
        try {
            // Compares by identity, not equals. Passing null never removes, so an entry whose
            // value was collected, and now reads as null, stays. Example: after put(1L, a),
            // removeIfSame(1L, a) returns true, but an equal yet distinct b returns false.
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
    public T peek(Long key) {
        return peekRaw(key);
    }

    @Override
    public void trim(int percent) {
        // Passes the argument straight to the map's reserveRoom without taking the lock.
        this.entries.reserveRoom(percent);
    }

    @Override
    public void putUnlocked(Long key, T value) {
        // Takes no lock; the caller must hold lock() around this call.
        putRaw(key, value);
    }

    public void putLocked(long key, T value) {
        this.mutex.lock();
        try {
            this.entries.put(key, new WeakReference<>(value));
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void put(Long key, T value) {
        // Unboxes the Long key, so a null key throws NullPointerException before any locking.
        putLocked(key, value);
    }

    @Override
    public void removeAll(Iterable<Long> elements) {
        this.mutex.lock();
        try {
            Iterator<Long> it = elements.iterator();
            while (it.hasNext()) {
                this.entries.remove(it.next());
            }
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public void remove(Long key) {
        this.mutex.lock();
        try {
            this.entries.remove(key);
        } finally {
            this.mutex.unlock();
        }
    }

    public T getLocked(long key) {
        this.mutex.lock();
        Reference<T> ref = null;
        try {
            // Only the map read happens under the lock; dereferencing the WeakReference afterwards
            // needs no lock.
            Reference<T> peek = this.entries.get(key);
            ref = peek;
        } finally {
            this.mutex.unlock();
        }
        if (ref == null) {
            return null;
        }
        // May be null even for a present key once the referent has been collected.
        return ref.get();
    }

    public void putRaw(long key, T value) {
        // Always wraps the value, so a null value is stored as a reference whose get() yields
        // null.
        this.entries.put(key, new WeakReference<>(value));
    }

    public T peekRaw(long key) {
        // Reads the map without locking; safe use requires the caller to hold lock().
        Reference<T> ref = this.entries.get(key);
        if (ref == null) {
            return null;
        }
        return ref.get();
    }

    @Override
    public T get(Long key) {
        // The same unboxing rule applies: a null Long key throws NullPointerException.
        return getLocked(key);
    }
}
