/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): not the real SDK;
 * the base class of the app's push service. Nothing delivers tokens or messages to it here; the
 * callbacks do nothing unless the app overrides them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
