/*
 * Stand-in for Firebase components (com.google.firebase:firebase-components): not the real SDK;
 * only the type that ComponentRegistrar lists.
 */
package com.google.firebase.components;

public final class Component<T> {
    private Component() {
    }
}
