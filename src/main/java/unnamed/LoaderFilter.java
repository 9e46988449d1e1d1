/*
 * Two static checks share one name: one prunes expired holders from a set in place, the other
 * decides whether two loaders clash.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Objects;
import java.util.Set;

/**
 * Which loaders may stay in a set, and which may stand beside another.
 */
public final class LoaderFilter {

    private LoaderFilter() {
    }

    /** Drops the holders whose loader is expired, when dropExpired is set. */
    public static void filter(Set<LoaderHolder> holders, boolean dropExpired) {
        // A null set, or dropExpired false, leaves everything as it is.
        if (holders != null && dropExpired) {
            AdLoaderProviders.removeExpired(holders);
        }
    }

    /** True when second may not stand beside first: the same loader, or the same ad source. */
    public static boolean filter(String posName, AdLoader first, AdLoader second) {
        // Two null loaders count as the same loader; a null beside a non-null loader never
        // clashes. Sources are compared with Objects.equals, so two null sources clash.
        return first == second || (first != null && second != null
                && Objects.equals(first.getSource(), second.getSource()));
    }
}
