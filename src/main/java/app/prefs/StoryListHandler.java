package app.prefs;

import app.stories.StoryCallbacks;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Error-code callback of a request about a story of a list: the request changed nothing, so the
 * list is shown again as it was. kind tells the callers apart.
 */
public final class StoryListHandler implements Function1 {
    public final StoryCallbacks listener;
    public final Story story;
    public final List list;
    public final int kind;

    public StoryListHandler(StoryCallbacks listener, Story story, List list, int kind) {
        this.listener = listener;
        this.story = story;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object code) {
        this.listener.onStoriesChanged(this.list);
        return Unit.INSTANCE;
    }
}
