package app.callbacks2;

/**
 * Every kind runs the same action. The kind only selects the case.
 */
public final class PageFragmentCallback implements dj.a_2 {
    public final int kind;
    public final dj.a_2 action;

    public PageFragmentCallback(dj.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The action must be non-null for every kind, since none of the cases checks it.
                dj.a_2 action = this.action;
                action.invoke();
                return qi.x_2.a;
            }
            case 1: {
                dj.a_2 action = this.action;
                action.invoke();
                return qi.x_2.a;
            }
            default: {
                dj.a_2 action = this.action;
                action.invoke();
                return qi.x_2.a;
            }
        }
    }
}
