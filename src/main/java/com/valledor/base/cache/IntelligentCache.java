package com.valledor.base.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An LruCache plus a part that is never evicted: keys starting with KEY_KEEP stay until removed.
 */
public class IntelligentCache<K, V> implements Cache<K, V> {
    public static final String KEY_KEEP = "Keep=";

    private final Map<K, V> mMap = new HashMap<>();
    private final Cache<K, V> mCache;

    public IntelligentCache(int size) {
        this.mCache = new LruCache<>(size);
    }

    private static boolean keep(Object key) {
        return key instanceof String && ((String) key).startsWith(KEY_KEEP);
    }

    @Override
    public synchronized int size() {
        return mMap.size() + mCache.size();
    }

    @Override
    public synchronized int getMaxSize() {
        return mMap.size() + mCache.getMaxSize();
    }

    @Override
    public synchronized V get(K key) {
        return keep(key) ? mMap.get(key) : mCache.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return keep(key) ? mMap.put(key, value) : mCache.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return keep(key) ? mMap.remove(key) : mCache.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return keep(key) ? mMap.containsKey(key) : mCache.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        Set<K> set = new HashSet<>(mCache.keySet());
        set.addAll(mMap.keySet());
        return set;
    }

    @Override
    public synchronized void clear() {
        mCache.clear();
        mMap.clear();
    }
}
