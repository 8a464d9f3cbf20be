/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * the callbacks object the SDK hands to the display. Here it records nothing and answers each
 * report with a finished task.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    @Override
    public Task<Void> impressionDetected() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> messageClicked(Action action) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> messageDismissed(InAppMessagingDismissType dismissType) {
        return Tasks.forResult(null);
    }
}
