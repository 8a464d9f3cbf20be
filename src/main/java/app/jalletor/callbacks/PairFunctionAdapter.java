package app.jalletor.callbacks;

// Adapts a two-argument function that builds a pair to a combiner, checking both arguments.
public final class PairFunctionAdapter implements ph.b_2 {
    /**
     * Every kind runs the same code, so kind does not change behaviour.
     */
    public final int kind;
    public final dj.p_2 function;

    public PairFunctionAdapter(dj.p_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object a(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    dj.p_2 function = this.function;
                    ej.i_2.f(first, "p0");
                    ej.i_2.f(second, "p1");
                    // The result is cast to qi.j_2, so a function that returns another type throws
                    // ClassCastException here.
                    return (qi.j_2) function.invoke(first, second);
                }
            case 1:
                {
                    dj.p_2 function = this.function;
                    ej.i_2.f(first, "p0");
                    ej.i_2.f(second, "p1");
                    return (qi.j_2) function.invoke(first, second);
                }
            case 2:
                {
                    dj.p_2 function = this.function;
                    ej.i_2.f(first, "p0");
                    ej.i_2.f(second, "p1");
                    return (qi.j_2) function.invoke(first, second);
                }
            default:
                {
                    dj.p_2 function = this.function;
                    ej.i_2.f(first, "p0");
                    ej.i_2.f(second, "p1");
                    return (qi.j_2) function.invoke(first, second);
                }
        }
    }
}
