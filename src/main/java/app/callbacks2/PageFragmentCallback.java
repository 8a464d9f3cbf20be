/*
 * Wraps a no-argument action so it can be passed where a Kotlin function is expected. Every kind
 * code runs the same way: it invokes the action and returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageFragmentCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public PageFragmentCallback(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 action = this.action;
                // The action is not null-checked, so a null action throws here whatever the kind.
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
