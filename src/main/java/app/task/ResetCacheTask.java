/*
 * Background task that clears the host's cached payload, so the next cache comparison is made
 * against null.
 */
package app.task;

import app.cache.CacheHolder;

public class ResetCacheTask extends SerialAsyncTask {
    public ResetCacheTask(TaskHost h) {
        super(h);
    }

    @Override
    public Object doInBackground(Object... params) {
        ((CacheHolder) host).cachedPayload = null;
        return null;
    }
}
