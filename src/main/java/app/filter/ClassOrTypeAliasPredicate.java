/*
 * Singleton predicate whose invoke answers true only when the h_2 reached through M0().t() on its
 * o1_2 argument is non-null and is a b1_2 or a c1_2.
 */
package app.filter;

import dj.l_2;

import ej.i_2;

import types.b0_2;
import types.o1_2;

import tj.b1_2;
import tj.c1_2;
import tj.h_2;

public class ClassOrTypeAliasPredicate implements l_2 {
    public static final ClassOrTypeAliasPredicate INSTANCE = new ClassOrTypeAliasPredicate();

    public ClassOrTypeAliasPredicate() {
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not an o1_2 throws ClassCastException here.
        b0_2 simpleType = (o1_2) value;
        i_2.f(simpleType, "it");
        h_2 it = simpleType.M0().t();
        return it != null && (it instanceof b1_2 || it instanceof c1_2);
    }
}
