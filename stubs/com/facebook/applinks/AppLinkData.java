/*
 * Stand-in for the Facebook SDK app links (com.facebook.android:facebook-core): not the real SDK;
 * only the members the app calls. There is no deferred deep link here: the handler always gets
 * null, as for an install that did not come from an ad.
 */
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {
    private AppLinkData() {
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
