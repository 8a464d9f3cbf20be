/*
 * Sets up a ResultBuilder's callbacks for one of two requests, with the request chosen by the
 * constructor that built the instance. The quest constructor sets kind 0. On invoke it installs a
 * QuestReceiveHandler as onSuccess for the captured presenter, position, holder and quest. The
 * story constructor sets kind 1 and installs success, error-code and error handlers that share the
 * story and its callbacks, and the list goes to the first two. The position goes only to the error
 * handler.
 */
package quest.tab.actions;

import app.prefs.StoryListHandler;

import app.result.ResultBuilder;

import app.stories.StoryCallbacks;
import app.stories.StoryErrorHandler;
import app.stories.StoryUpdateHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;

public final class QuestResultLambda implements Function1 {
    public final int kind;
    /**
     * Holds a QuestTabPresenter for kind 0 and a Story for kind 1. In the same way, target holds a
     * view holder or the story callbacks, and data holds a quest or a list, so each branch casts
     * them back.
     */
    public final Object owner;
    public final Object target;
    public final Object data;
    public final int position;

    public QuestResultLambda(Story story, StoryCallbacks storyCallbacks, List list, int i) {
        this.kind = 1;
        this.owner = story;
        this.target = storyCallbacks;
        this.data = list;
        this.position = i;
    }

    public QuestResultLambda(QuestTabPresenter questTabPresenter, int i, QuestAdapter.ViewHolder viewHolder, Quest quest) {
        this.kind = 0;
        this.owner = questTabPresenter;
        this.position = i;
        this.target = viewHolder;
        this.data = quest;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the story branch, and since only the two constructors set
        // kind, this means kind 1.
        switch (this.kind) {
            case 0:
                QuestTabPresenter presenter = (QuestTabPresenter) this.owner;
                int i = this.position;
                QuestAdapter.ViewHolder holder = (QuestAdapter.ViewHolder) this.target;
                Quest quest = (Quest) this.data;
                ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new QuestReceiveHandler(presenter, i, holder, quest);
                return Unit.INSTANCE;
            default:
                Story story = (Story) this.owner;
                StoryCallbacks listener = (StoryCallbacks) this.target;
                List list = (List) this.data;
                int i2 = this.position;
                ResultBuilder result2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                result2.onSuccess = new StoryUpdateHandler(story, listener, list, 0);
                result2.onErrorCode = new StoryListHandler(listener, story, list, 2);
                result2.onError = new StoryErrorHandler(i2, listener);
                return Unit.INSTANCE;
        }
    }
}
