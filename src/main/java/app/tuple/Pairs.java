package app.tuple;

import kotlin.Pair;

/** Builds the Kotlin pairs that bus events carry. */
public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
