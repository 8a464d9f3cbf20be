package app.callbacks2;

/**
 * Kinds 0 to 2 require a non-null action. Any other kind allows a null action and then does
 * nothing.
 */
public final class ToppageCallback implements dj.a_2 {
    public final int kind;
    public final dj.a_2 action;

    public ToppageCallback(dj.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                dj.a_2 action = this.action;
                action.invoke();
                return qi.x_2.a;
            }
            case 1: {
                dj.a_2 action = this.action;
                action.invoke();
                return qi.x_2.a;
            }
            case 2: {
                dj.a_2 action = this.action;
                action.invoke();
                return qi.x_2.a;
            }
            default: {
                // A null action is allowed only in this case.
                dj.a_2 action = this.action;
                if (action != null) {
                    action.invoke();
                    return qi.x_2.a;
                }
                return qi.x_2.a;
            }
        }
    }
}
