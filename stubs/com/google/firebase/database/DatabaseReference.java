/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
 * a location in the (empty) database.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }
}
