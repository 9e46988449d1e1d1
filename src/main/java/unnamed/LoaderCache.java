/*
 * Process-wide singleton that holds ad loader state: concurrent maps from a string key to a loader
 * and to a Long, a set and a queue of requests, and a lock. A static expiry duration defaults to
 * 45 minutes and is changed by setExpireMinutes.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LoaderCache {

    public static final String DEFAULT_KEY = StringCrypt.decode("");
    public ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    public ConcurrentMap<String, Long> loaderTimes = new ConcurrentHashMap<>();
    public volatile Set<XYAdRequest> requests = new HashSet<>();
    public ReadWriteLock lock = new ReentrantReadWriteLock();

    public Queue<XYAdRequest> requestQueue = new LinkedBlockingQueue<>();
    public static long expireMillis =  TimeUnit.MINUTES.toMillis(45);

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile LoaderCache instance;

    public static LoaderCache getInstance() {
        long startMillis = System.currentTimeMillis();
        try {
            
    // Unlocked check first. The second check inside the lock stops two threads that both saw null
    // from each creating an instance.
    if (instance == null) {
        synchronized (LoaderCache.class) {
            if (instance == null) {
                instance = new LoaderCache();
            }
        }
    }

    return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899484L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    /**
     * 缓存存活时间，分钟
     * @param minute
     */
    public void setExpireMinutes(int minute) {
        long startMillis = System.currentTimeMillis();
        try {
            // Writes the static field, so the change applies to the whole class; 30 minutes
            // becomes 1,800,000 ms.
            LoaderCache.expireMillis = TimeUnit.MINUTES.toMillis(minute) ;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466899484L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

}
