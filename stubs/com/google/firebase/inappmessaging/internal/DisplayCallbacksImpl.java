/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * the callbacks object the SDK hands to the display, made for the campaign event that triggered
 * the message. Here it records nothing and answers each report with a finished task.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    /** The name of the event that triggered the message (the display reads it by reflection). */
    private final String triggeringEvent;

    public DisplayCallbacksImpl(String triggeringEvent) {
        this.triggeringEvent = triggeringEvent;
    }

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
