/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
 * only the members the app calls. There is no database here: every location is empty.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
