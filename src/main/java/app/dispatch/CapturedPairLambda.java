package app.dispatch;

import app.peep.callback.StoryActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback holding a target and a value captured with it; kind picks the body. It is
 * StoryActionHandler under another name, so it hands each call on to it (kind 17: a story tapped
 * on a top page has been updated and its cover opens, tracked under the section it was tapped in).
 */
public final class CapturedPairLambda implements Function1<Object, Unit> {
    public final Object target;
    public final Object value;
    public final int kind;

    public CapturedPairLambda(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        new StoryActionHandler(target, value, kind).invoke(result);
        return Unit.INSTANCE;
    }
}
