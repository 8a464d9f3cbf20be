package app.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback (code, message) of a request about the story at a row: the list is told which row
 * failed and why.
 */
public final class StoryErrorHandler implements Function2 {
    public final int position;
    public final StoryCallbacks listener;

    public StoryErrorHandler(int position, StoryCallbacks listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object code, Object text) {
        String message = (String) text;
        Intrinsics.checkNotNullParameter(message, "message");
        this.listener.onStoryError(this.position, message);
        return Unit.INSTANCE;
    }
}
