/*
 * Wraps a loader with a sequence number taken at creation from a counter shared across the
 * process. The number lets the skip-list sets in AdLoaderProviders order holders of equal ecpm and
 * keep them all.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A cached loader. Sets of holders run best first: higher ecpm first, then the one added earlier;
 * two holders never compare equal, so a set holds each loader once only as its put allows.
 */
public final class LoaderHolder implements Comparable<LoaderHolder> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final AdLoader loader;
    /**
     * The earlier holder gets the smaller number and sorts first among equal ecpms.
     */
    private final long order = SEQUENCE.incrementAndGet();

    public LoaderHolder(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(@NonNull LoaderHolder other) {
        // Putting other first gives descending ecpm, so 8.0 sorts before 5.0. Two holders at 5.0
        // numbered 3 and 7 sort 3 then 7.
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        return byEcpm != 0 ? byEcpm : Long.compare(order, other.order);
    }

    @NonNull
    @Override
    public String toString() {
        return loader.getName() + "@" + loader.getEcpm();
    }
}
