/*
 * RxJava Function that replaces any Throwable with StoryMapper.defaultYenStatus, turning an error
 * into a fallback value.
 */
package app.chapter.screen;

import kotlin.jvm.internal.Intrinsics;

import app.peep.mapper2.StoryMapper;
import io.reactivex.functions.Function;

public final class ErrorPassThroughMapper implements Function {

    /**
     * Both kinds give the same result, so these shared instances can be reused instead of building
     * new ones.
     */
    public static final ErrorPassThroughMapper defaultInstance = new ErrorPassThroughMapper(0);
    public static final ErrorPassThroughMapper secondaryInstance = new ErrorPassThroughMapper(1);
    public final int kind;

    public ErrorPassThroughMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object error) {
        switch (this.kind) {
            case 0:
                // A non-Throwable argument throws ClassCastException, and a null error fails the
                // not-null check instead of getting the fallback.
                Intrinsics.checkNotNullParameter((Throwable) error, "it");
                return StoryMapper.defaultYenStatus;
            default:
                Intrinsics.checkNotNullParameter((Throwable) error, "it");
                return StoryMapper.defaultYenStatus;
        }
    }
}
