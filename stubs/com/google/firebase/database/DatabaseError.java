/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
 * the error type of ValueEventListener.onCancelled (never reported here).
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
