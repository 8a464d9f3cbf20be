/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK.
 * A listener gets one answer, on the main thread: the location holds no data.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot empty = new DataSnapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(empty));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }
}
