package app.prefs;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client that raw resource requests go through (RemoteFetchCallable,
 * ResourceFetchCallable). The field is read when a request runs, so a client placed here later is
 * the one used.
 */
public final class ApiClientHolder {
    public OkHttpClient api;

    public ApiClientHolder(OkHttpClient api) {
        this.api = api;
    }

    public ApiClientHolder() {
        this(new OkHttpClient());
    }
}
