/*
 * Wraps LoadRequest.RequestBuilder in the manager's setter names and keys the request by position
 * id. Each setter forwards to the base builder or to its package-visible fields. Each returns this
 * builder's own type, so chains stay typed through build().
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * Builds a LoadRequest in the manager's terms.
 */
public final class AdRequestFactory {

    private AdRequestFactory() {
    }

    public static final class RequestBuilder extends LoadRequest.RequestBuilder {

        /**
         * Private, so forPosition is the only way to make one.
         */
        private RequestBuilder(String positionId) {
            super(positionId);
        }

        public static RequestBuilder forPosition(String positionId) {
            return new RequestBuilder(positionId);
        }

        public RequestBuilder setCached(boolean cached) {
            // Left unset, cacheable is false, and fetchLoaderArray then returns nothing; callers
            // must ask for the cache explicitly.
            cacheable(cached);
            return this;
        }

        /** The manager's requests pass no filter; every holder is looked at. */
        public RequestBuilder setFilter(Void filter) {
            return this;
        }

        /** The manager's requests pass no callback; the loader is returned. */
        public RequestBuilder setCallback(Void callback) {
            return this;
        }

        public RequestBuilder withLoader(AdLoader loader) {
            loader(loader);
            return this;
        }

        public RequestBuilder setWaitForLoad(boolean waitForLoad) {
            // Written directly because the base builder has no setter for waitForLoad or fallback;
            // both fields are package-visible.
            this.waitForLoad = waitForLoad;
            return this;
        }

        public RequestBuilder setFallback(boolean fallback) {
            this.fallback = fallback;
            return this;
        }
    }
}
