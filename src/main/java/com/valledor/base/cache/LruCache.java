package com.valledor.base.cache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps at most maxSize entries; putting one more drops the least recently used.
 */
public class LruCache<K, V> implements Cache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> cache;

    public LruCache(int size) {
        this.maxSize = Math.max(1, size);
        this.cache = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache.this.maxSize;
            }
        };
    }

    @Override
    public synchronized int size() {
        return cache.size();
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public synchronized V get(K key) {
        return cache.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return cache.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        return new java.util.HashSet<>(cache.keySet());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }
}
