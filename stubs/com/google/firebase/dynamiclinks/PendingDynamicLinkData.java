/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): not the real
 * SDK; the result type of getDynamicLink, with the link the app reads.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    protected PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
