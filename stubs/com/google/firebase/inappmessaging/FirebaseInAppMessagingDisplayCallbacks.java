/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * the callbacks a display reports through, with the members the app calls.
 */
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    Task<Void> impressionDetected();

    Task<Void> messageClicked(Action action);

    Task<Void> messageDismissed(InAppMessagingDismissType dismissType);

    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE,
        AUTO,
        CLICK,
        SWIPE
    }
}
