package app.cache;

/**
 * Generic cache contract offering self-locking operations, plus lock and unlock so callers can run
 * the unlocked variants putUnlocked and peek under one held lock.
 */
public interface Cache<K, T> {
    void clear();

    T get(K k);

    void lock();

    void put(K k, T t);

    void remove(K k);

    void unlock();

    void putUnlocked(K k, T t);

    void trim(int i);

    T peek(K k);

    boolean removeIfSame(K k, T t);

    void removeAll(Iterable<K> iterable);
}
