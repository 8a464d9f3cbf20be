/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
 * the value at a location, which is always empty here.
 */
package com.google.firebase.database;

public class DataSnapshot {
    DataSnapshot() {
    }

    public boolean exists() {
        return false;
    }

    public Object getValue() {
        return null;
    }
}
