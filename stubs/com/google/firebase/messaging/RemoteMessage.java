/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): not the real SDK;
 * a push message with its data payload (the type FirebaseMessagingService.onMessageReceived takes).
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? Collections.emptyMap() : data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
