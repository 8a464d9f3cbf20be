/*
 * Stand-in for Firebase components (com.google.firebase:firebase-components): not the real SDK;
 * only the registrar type and the member the app calls.
 */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
