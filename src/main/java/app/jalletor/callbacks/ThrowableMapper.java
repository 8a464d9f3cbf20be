/*
 * An RxJava Function that ignores its input and returns StoryMapper.defaultYenStatus for both
 * kinds. DEFAULT and ALTERNATE are shared instances of kind 0 and kind 1, so either one may be
 * used.
 */
package app.jalletor.callbacks;

import app.peep.mapper2.StoryMapper;
import io.reactivex.functions.Function;

public final class ThrowableMapper implements Function {


    public final int kind;

    public ThrowableMapper(int v) {
        this.kind = v;
    }

    // Any error is mapped to the default status.
    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0:
                return StoryMapper.defaultYenStatus;

            default:
                return StoryMapper.defaultYenStatus;
        }

    }

    public static final ThrowableMapper ALTERNATE = new ThrowableMapper(1);
    public static final ThrowableMapper DEFAULT = new ThrowableMapper(0);
}
