/*
 * Sorts in descending order by swapping Double.compare's arguments: prices 3.0 and 5.0 order as
 * 5.0, 3.0.
 */
package unnamed;

import java.util.Comparator;

/**
 * Puts the higher price first.
 */
public final class AdInfoComparator implements Comparator<AdInfo> {

    @Override
    public int compare(AdInfo first, AdInfo second) {
        return Double.compare(second.price, first.price);
    }
}
