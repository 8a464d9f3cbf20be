/*
 * Stand-in for Firebase components (com.google.firebase:firebase-components): not the real SDK;
 * only the processor type that the app's registrar lambda implements.
 */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
