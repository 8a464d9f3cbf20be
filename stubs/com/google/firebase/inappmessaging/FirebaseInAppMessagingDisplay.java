/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * the display interface that the app implements.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
