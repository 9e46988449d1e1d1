/*
 * A single lookup by position id; AdLoaderManager extends it.
 */
package unnamed;

import java.util.Set;

/**
 * Where the cached loaders of a position can be looked up.
 */
public interface LoaderRegistry {

    Set<LoaderHolder> getLoaders(String positionId);
}
