/*
 * Hands out LocationStatus objects and reports usage counts from a commons-pool2 GenericObjectPool
 * held in a lazily created process-wide singleton. The constructor sets up the pool: at most 10
 * objects in total and at most 5 kept idle. Objects are validated only when borrowed. obtain()
 * builds each object directly without going through the pool. The two size getters read the pool's
 * own counters.
 */
package com.valledor.data.pool;

import com.valledor.data.bean.LocationStatus;
import com.valledor.data.factory.LocationPooledObjectFactory;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

public class LocationStatusPool {
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed pool, not a partly published one.
     */
    private static volatile LocationStatusPool instance;
    // 最大空闲数 —— 控制最大的空闲对象的数量，超过该数量时，这些对象在被returnObject时会被destroy掉
    private static final int MAX_POOL_IDLE = 5;

    // 最大存活数 —— 控制一个pool可分配多少个对象
    private static final int MAX_POOL_SIZE = 10;

    private final GenericObjectPool<LocationStatus> pool;

    private LocationStatusPool() {
        // 创建一个工厂用来生产LocationStatus对象.
        LocationPooledObjectFactory factory = new LocationPooledObjectFactory();

        // maxTotal 10 caps borrowed plus idle objects. A returned object beyond 5 idle is
        // destroyed instead of kept.
        GenericObjectPoolConfig config = new GenericObjectPoolConfig();
        config.setMaxIdle(MAX_POOL_IDLE); // 最大空闲数
        config.setMaxTotal(MAX_POOL_SIZE); // 最大并发
        config.setTestOnBorrow(true); // 当调用borrow Object方法时，是否进行有效性检查
        config.setTestOnReturn(false); // 当调用return Object方法时，是否进行有效性检查
        config.setTestWhileIdle(false); // 对象空闲时，是否进行有效性检查
        config.setJmxEnabled(false); // 是否启用jmx监控
        // 构建LocationStatus对象池. 这个方法并不会在LocationPool中创建LocationStatus对象。
        // 而是对于每次locationPool.borrowObject()调用，pool都会使用指定的LocationPooledObjectFactory创建一个对象。
        this.pool = new GenericObjectPool(factory, config);
    }

    public static LocationStatusPool getInstance() {
        // The first check skips the lock once the instance exists. The second, inside the lock,
        // stops two threads that both saw null from each building a pool.
        if (instance == null) {
            synchronized (LocationStatusPool.class) {
                if (instance == null) {
                    instance = new LocationStatusPool();
                }
            }
        }
        return instance;
    }

    /**
     * 创建一个新的LocationStatus对象（不经过缓存池）
     * @throws Exception
     */
    public LocationStatus obtain() throws Exception {
        // Does not borrow from the pool, so objects made here never count toward getActiveSize or
        // getIdleSize.
        return new LocationStatus();
    }

    /**
     * 回收对象，目前不做任何处理
     * @param status
     */
    public void recycle(LocationStatus status) {
    }

    /**
     * 当前使用的对象
     */
    public int getActiveSize() {
        return pool.getNumActive();
    }

    /**
     * 当前空闲的对象
     */
    public int getIdleSize() {
        return pool.getNumIdle();
    }

}
