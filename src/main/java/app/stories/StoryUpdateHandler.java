package app.stories;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Success callback of a request about a story of a list: the story the server answers with takes
 * the old one's place (matched by id) and the list is shown again. kind tells the callers apart.
 */
public final class StoryUpdateHandler implements Function1 {
    public final Story story;
    public final StoryCallbacks listener;
    public final List list;
    public final int kind;

    public StoryUpdateHandler(Story story, StoryCallbacks listener, List list, int kind) {
        this.story = story;
        this.listener = listener;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Story updated = (Story) obj;
        Intrinsics.checkNotNullParameter(updated, "it");
        for (int i = 0; i < this.list.size(); i++) {
            if (((Story) this.list.get(i)).id == this.story.id) {
                this.list.set(i, updated);
                break;
            }
        }
        this.listener.onStoriesChanged(this.list);
        return Unit.INSTANCE;
    }
}
