/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): not the real
 * SDK; only the members the app calls. There is no link service here, so every intent answers
 * "not opened from a dynamic link": a successful task with a null result, as the real SDK gives.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
    };

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }
}
