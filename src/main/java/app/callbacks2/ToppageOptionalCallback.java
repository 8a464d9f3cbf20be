package app.callbacks2;

/**
 * Kinds 0 and 1 require a non-null action. Kinds 2 and above allow a null action and then do
 * nothing.
 */
public final class ToppageOptionalCallback implements dj.a_2 {
    public final int kind;
    public final dj.a_2 action;

    public ToppageOptionalCallback(dj.a_2 action, int kind) {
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
            // From here on, a null action is skipped instead of invoked.
            case 2: {
                dj.a_2 action = this.action;
                if (action != null) {
                    action.invoke();
                    return qi.x_2.a;
                }
                return qi.x_2.a;
            }
            case 3: {
                dj.a_2 action = this.action;
                if (action != null) {
                    action.invoke();
                    return qi.x_2.a;
                }
                return qi.x_2.a;
            }
            default: {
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
