package app.story;

import app.peep.mapper2.StoryMapper;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error fallback of the story's status request made before a locked chapter's read methods show:
 * any error gives the empty status, so the read methods still show.
 */
public final class StoryFunctions implements Function {
    public static final StoryFunctions DETAIL_MAPPER = new StoryFunctions();

    @Override
    public final Object apply(Object it) {
        Intrinsics.checkNotNullParameter((Throwable) it, "it");
        return StoryMapper.EMPTY;
    }
}
