/*
 * Wraps a no-argument action as a Kotlin function. Every kind code invokes the same action and
 * returns Unit. Kinds 0, 1 and 2 call it directly, and any other kind first skips a null action.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToppageCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public ToppageCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 action = this.action;
                // No null check here, so kinds 0 to 2 throw if the action is null.
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                // Only the default branch treats a null action as a no-op.
                if (action != null) {
                    action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
