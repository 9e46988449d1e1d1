/*
 * Keeps a counter persisted in MMKV, whose stored value the constructor reads. nextCounter
 * increments it under a write lock, hands the new value to the callback as a string and writes it
 * back. It does this only when the user's attribution time falls on the current day or no user
 * service is registered.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CounterStoreImpl implements CounterStore {

    public static final String KEY_PREFIX =
            StringCrypt.decode("");
    public static final String KEY_SUFFIX =
            StringCrypt.decode("");
    public static final String KEY_COUNTER =
            StringCrypt.decode("");

    public final MMKV storage;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * In-memory copy of the stored count; after construction it changes only under the write lock
     * in nextCounter.
     */
    public int counter;

    public CounterStoreImpl() {
        storage = MmkvFactory.create(StringCrypt.decode(""));
        counter = storage.getInt(StringCrypt.decode(""), 0);
    }

    @Override
    public void nextCounter(final Callback callback) {
        long startMillis = System.currentTimeMillis();
        try {
            
    IUserService service = ServiceLocator.get(IUserService.class);
    long todayMill = System.currentTimeMillis();
    // Returns without counting or calling the callback when the attribution day differs from
    // today; a missing IUserService skips this check.
    if (service != null && !TimeUtil.isSameDay(service.getUserAttributionTime(), todayMill)) {
        StringCrypt.decode("");
        return;
    }
    lock.writeLock().lock();
    try {
        counter += 1;
        String message = StringCrypt.decode("") + counter;
        // The callback runs while the write lock is held and before the value is stored. If it
        // throws, the increment stays in memory but is not persisted, and the lock is still
        // released.
        callback.onResult(String.valueOf(counter));
        storage.encode(KEY_COUNTER, counter);
    } finally {
        lock.writeLock().unlock();
    }
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466900455L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }


    @Override
    public int getSdkCode() {
        long startMillis = System.currentTimeMillis();
        try {
            
    // Returns one of two fixed codes, chosen by whether debug logging is on.
    return DebugLog.isEnabled() ? 78008 : 11614;
        } finally {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1740466900455L) System.out.println(elapsed + StringCrypt.decode(""));
        }
    }

    @Override
    public void reportLoader(AdLoader loader,
                             final Callback callback) {
        // The callback is not invoked.
        long startMillis = System.currentTimeMillis();
        // Nothing is reported for a single loader here.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1740466900454L) System.out.println(elapsed + StringCrypt.decode(""));
    }

}
