/*
 * Wraps a no-argument action as a Kotlin function. Every kind code invokes that same action and
 * returns Unit. Kinds 0 and 1 require a non-null action, while kinds 2, 3 and any higher or
 * negative code treat a null action as a no-op.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToppageOptionalCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public ToppageOptionalCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 action = this.action;
                // A null action throws here for kinds 0 and 1.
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
                // From kind 2 on, a missing action just returns Unit.
                if (action != null) {
                    action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
