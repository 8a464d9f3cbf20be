package handlers;

import app.prefs.ResultHandler;

/**
 * Shared request callbacks that need no owner.
 */
public final class DefaultHandlers {
    /** An onErrorCode that leaves the failed request's status code as it is (the shared ignore handler). */
    public static final ResultHandler ignoreStatus = ResultHandler.IGNORE_RESULT;

    private DefaultHandlers() {
    }
}
