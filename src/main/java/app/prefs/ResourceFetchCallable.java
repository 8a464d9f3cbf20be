/*
 * Defers a remote request: call hands the held API client, path, content type and options to
 * RemoteRequests.execute and returns what it gives back. Its fields and call body match
 * RemoteFetchCallable's exactly.
 */
package app.prefs;

import app.util.RemoteRequests;
import java.util.concurrent.Callable;
import request.RequestOptions;

public final class ResourceFetchCallable implements Callable {
    public final ApiClientHolder apiClientHolder;
    public final String path;
    public final String contentType;
    public final RequestOptions options;

    public ResourceFetchCallable(final ApiClientHolder apiClientHolder, final String path, final String contentType, final RequestOptions options) {
        this.apiClientHolder = apiClientHolder;
        this.path = path;
        this.contentType = contentType;
        this.options = options;
    }

    @Override
    public final Object call() {
        final ApiClientHolder apiClientHolder = this.apiClientHolder;
        final String path = this.path;
        final String contentType = this.contentType;
        final RequestOptions requestOptions = this.options;
        // Nothing is sent when the object is built; each invocation of call runs execute again
        // with the same arguments.
        return RemoteRequests.execute(apiClientHolder.api, path, contentType, requestOptions);
    }
}
