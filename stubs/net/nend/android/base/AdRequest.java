/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * an ad request and its builder.
 */
package net.nend.android.base;

public abstract class AdRequest {
    public abstract static class Builder<T extends Builder<T>> {
        protected int spotId;
        protected String apiKey;
        protected String mediationName;

        @SuppressWarnings("unchecked")
        public T spotId(int spotId) {
            this.spotId = spotId;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T apiKey(String apiKey) {
            this.apiKey = apiKey;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T mediationName(String mediationName) {
            this.mediationName = mediationName;
            return (T) this;
        }

        public abstract AdRequest build();
    }
}
