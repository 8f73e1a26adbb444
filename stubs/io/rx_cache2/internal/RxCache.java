/*
 * Stand-in for RxCache 2 (io.rx_cache2), which no registry serves: a small in-memory replacement.
 * using(providers) returns a proxy of the providers interface; each provider method takes the
 * Observable to cache as its first argument (further arguments form the key) and returns it with the
 * last item kept: while the source works its items pass through and the last one is stored, and
 * when the source fails the stored item is emitted instead of the error.
 */
package io.rx_cache2.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public final class RxCache {
    private final Map<String, Object> store = new ConcurrentHashMap<>();

    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> classProviders) {
        return (T) Proxy.newProxyInstance(classProviders.getClassLoader(), new Class<?>[]{classProviders},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        if (args == null || args.length == 0 || !(args[0] instanceof Observable)) {
                            throw new IllegalArgumentException(method.getName() + " needs an Observable as first argument");
                        }
                        final String key = classProviders.getName() + "#" + method.getName()
                                + Arrays.toString(Arrays.copyOfRange(args, 1, args.length));
                        Observable<Object> source = (Observable<Object>) args[0];
                        return source
                                .doOnNext(item -> store.put(key, item))
                                .onErrorResumeNext((Throwable e) -> {
                                    Object cached = store.get(key);
                                    return cached != null ? Observable.just(cached) : Observable.error(e);
                                });
                    }
                });
    }

    public void evictAll() {
        store.clear();
    }

    public static final class Builder {
        public RxCache build() {
            return new RxCache();
        }
    }
}
