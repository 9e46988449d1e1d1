package unnamed;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A loader in AdLoaderUtils' ranking: higher price first, then higher AdLoaderUtils priority,
 * then the one wrapped earlier. Two wrappers are equal only for the same loader.
 */
public final class LoaderWrapper implements Comparable<LoaderWrapper> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final AdLoader loader;
    private final long order = SEQUENCE.incrementAndGet();

    public LoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(@NonNull LoaderWrapper other) {
        if (loader == other.loader) {
            return 0;
        }
        int byPrice = Double.compare(other.loader.getPrice(), loader.getPrice());
        if (byPrice != 0) {
            return byPrice;
        }
        int byPriority = Integer.compare(AdLoaderUtils.getLoaderPriority(other.loader),
                AdLoaderUtils.getLoaderPriority(loader));
        return byPriority != 0 ? byPriority : Long.compare(order, other.order);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoaderWrapper && ((LoaderWrapper) other).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }
}
