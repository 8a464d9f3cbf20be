/*
 * Stand-in for Firebase platform info (com.google.firebase:firebase-common): not the real SDK;
 * only the version extractor type that the app's lambda implements.
 */
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
