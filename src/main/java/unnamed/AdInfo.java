/*
 * Copies four values out of a loader once, at construction, so later changes to the loader are not
 * reflected; AdInfoComparator sorts these snapshots.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * A cached loader as listed: its name, ad source, price and position.
 */
public final class AdInfo {

    public final String name;
    public final String source;
    public final double price;
    public final String positionId;

    public AdInfo(AdLoader loader) {
        name = loader.getName();
        source = loader.getSource();
        price = loader.getPrice();
        positionId = loader.getPositionId();
    }
}
