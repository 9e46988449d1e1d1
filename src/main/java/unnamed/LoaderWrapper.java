/*
 * Gives each loader a stable tie-break number kept in a weak map, so wrapping the same loader
 * again keeps its place. Equality and hashing go by loader identity to match. Price and priority
 * are read at compare time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A loader in AdLoaderUtils' ranking: higher price first, then higher AdLoaderUtils priority,
 * then the loader wrapped first. Two wrappers are equal only for the same loader.
 */
public final class LoaderWrapper implements Comparable<LoaderWrapper> {

    private static final AtomicLong SEQUENCE = new AtomicLong();
    /** A number per loader, in the order loaders were first wrapped. */
    private static final Map<AdLoader, Long> ORDER = Collections.synchronizedMap(new WeakHashMap<>());

    public final AdLoader loader;
    private final long order;

    public LoaderWrapper(AdLoader loader) {
        this.loader = loader;
        // computeIfAbsent on the synchronized map runs under its lock, so a loader gets exactly
        // one number even when two threads wrap it at once.
        order = ORDER.computeIfAbsent(loader, first -> SEQUENCE.incrementAndGet());
    }

    @Override
    public int compareTo(@NonNull LoaderWrapper other) {
        // Descending price: 2.5 sorts before 1.0.
        int byPrice = Double.compare(other.loader.getPrice(), loader.getPrice());
        if (byPrice != 0) {
            return byPrice;
        }
        int byPriority = Integer.compare(AdLoaderUtils.getLoaderPriority(other.loader),
                AdLoaderUtils.getLoaderPriority(loader));
        // Equal price and priority fall back to first-wrap order; only the same loader gets the
        // same number, so compareTo is 0 exactly when equals is true.
        return byPriority != 0 ? byPriority : Long.compare(order, other.order);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoaderWrapper && ((LoaderWrapper) other).loader == loader;
    }

    @Override
    public int hashCode() {
        // Identity hash, to match the identity-based equals.
        return System.identityHashCode(loader);
    }
}
