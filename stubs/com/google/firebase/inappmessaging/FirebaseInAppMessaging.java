/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): not the real SDK;
 * only the members the app calls. No campaigns are fetched here, so the display component that the
 * app registers is kept but never asked to show a message.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay displayComponent;

    private boolean messagesSuppressed;

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay messageDisplay) {
        this.displayComponent = messageDisplay;
    }

    public void clearDisplayListener() {
        this.displayComponent = null;
    }

    public void setMessagesSuppressed(Boolean areMessagesSuppressed) {
        this.messagesSuppressed = areMessagesSuppressed;
    }
}
