/*
 * Immutable request, built only through its nested builder, which copies every field at build
 * time. The builder can be changed and reused after build without affecting requests already
 * built. Fields left unset default to null or false, so a fresh request may not use the cache, is
 * not a preload and does not wait on loads. AdLoaderProviders.fetchLoaderArray reads key,
 * cacheable, loader, preload and waitForLoad.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * What a provider is asked for: the key of the set to take a loader from, the loader the caller
 * holds now, and how to take it.
 */
public final class LoadRequest {

    /**
     * Names the set in the provider's map; AdRequestFactory passes a position id here.
     */
    public final String key;
    /** Whether the request may use the cache at all. */
    public final boolean cacheable;
    public final String posId;
    public final String vPosId;
    /** The caller's current loader; a fetched loader must beat its ecpm. */
    public final AdLoader loader;
    public final boolean bidding;
    /** A preload looks at the best loader and leaves it in the set. */
    public final boolean preload;
    public final boolean multiBid;
    /** Whether a loader that is still loading may be taken. */
    public final boolean waitForLoad;
    public final boolean fallback;

    /**
     * Private: only RequestBuilder.build reaches it.
     */
    private LoadRequest(RequestBuilder builder) {
        key = builder.key;
        cacheable = builder.cacheable;
        posId = builder.posId;
        vPosId = builder.vPosId;
        loader = builder.loader;
        bidding = builder.bidding;
        preload = builder.preload;
        multiBid = builder.multiBid;
        waitForLoad = builder.waitForLoad;
        fallback = builder.fallback;
    }

    /**
     * Public and not final, so AdRequestFactory can extend it with its own setter names.
     */
    public static class RequestBuilder {
        private final String key;
        private boolean cacheable;
        private String posId;
        private String vPosId;
        private AdLoader loader;
        private boolean bidding;
        private boolean preload;
        private boolean multiBid;
        /**
         * Package-visible with no setter here, so only subclasses in this package, such as
         * AdRequestFactory's builder, can set them.
         */
        boolean waitForLoad;
        boolean fallback;

        /**
         * Package-visible; code outside the package starts with of().
         */
        RequestBuilder(String key) {
            this.key = key;
        }

        public static RequestBuilder of(String key) {
            return new RequestBuilder(key);
        }

        public RequestBuilder cacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public RequestBuilder posId(String posId) {
            this.posId = posId;
            return this;
        }

        public RequestBuilder vPosId(String vPosId) {
            this.vPosId = vPosId;
            return this;
        }

        public RequestBuilder loader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public RequestBuilder bidding(boolean bidding) {
            this.bidding = bidding;
            return this;
        }

        public RequestBuilder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public RequestBuilder multiBid(boolean multiBid) {
            this.multiBid = multiBid;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values.
         */
        public LoadRequest build() {
            return new LoadRequest(this);
        }
    }
}
