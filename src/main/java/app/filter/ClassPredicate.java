/*
 * Singleton predicate whose invoke answers true only when the h_2 reached through M0().t() on its
 * o1_2 argument is a c1_2 whose own b() result is a b1_2; a null h_2 gives false.
 */
package app.filter;

import dj.l_2;

import ej.i_2;

import types.b0_2;
import types.o1_2;

import tj.b1_2;
import tj.c1_2;
import tj.h_2;

public class ClassPredicate implements l_2 {
    public static final ClassPredicate INSTANCE = new ClassPredicate();

    public ClassPredicate() {
    }

    @Override
    public Object invoke(Object value) {
        b0_2 simpleType = (o1_2) value;
        i_2.f(simpleType, "it");
        h_2 it = simpleType.M0().t();
        return it != null && it instanceof c1_2 && ((c1_2) it).b() instanceof b1_2;
    }
}
