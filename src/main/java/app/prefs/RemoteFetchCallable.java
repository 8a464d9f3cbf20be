/*
 * Defers a remote request until call runs: call passes the stored API client, path, content type
 * and options to RemoteRequests.execute and returns its result, so the request happens on
 * whichever thread invokes call.
 */
package app.prefs;

import app.util.RemoteRequests;
import java.util.concurrent.Callable;
import request.RequestOptions;

public final class RemoteFetchCallable implements Callable {
    public final ApiClientHolder apiClientHolder;
    public final String path;
    public final String contentType;
    public final RequestOptions options;

    public RemoteFetchCallable(final ApiClientHolder apiClientHolder, final String path, final String contentType, final RequestOptions options) {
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
        // The holder's api field is read at call time, not at construction, and any exception from
        // execute propagates out of call.
        return RemoteRequests.execute(apiClientHolder.api, path, contentType, requestOptions);
    }
}
