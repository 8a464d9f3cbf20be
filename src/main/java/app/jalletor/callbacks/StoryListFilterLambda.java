/*
 * Delivers a story list to a StoryListPresenter's view with the presenter's selected story
 * removed. The switch has only a default branch, so every kind behaves the same. Nothing happens
 * without an attached view; the incoming list is not modified, and a fresh ArrayList goes to
 * updateStoryList.
 */
package app.jalletor.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.LambdaFunction1Dispatcher;
import kotlin.Unit;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.Story;
import app.storylist.StoryListPresenter;
import app.storylist.StoryListView;

public final class StoryListFilterLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    public final StoryListPresenter presenter;

    public StoryListFilterLambda(StoryListPresenter storyListPresenter, int i) {
        this.kind = i;
        this.presenter = storyListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                final List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                final StoryListPresenter storyListPresenter2 = this.presenter;
                StoryListView view = (StoryListView) storyListPresenter2.view;
                if (view != null) {
                    Iterable<Story> iterable = it;
                    StoryListPresenter storyListPresenter3 = storyListPresenter2;
                    // keep every story except the currently selected one
                    Collection collection = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        Story it3 = (Story) next;
                        boolean z;
                        // Matching is by id, not by reference, and selectedStory is read again for
                        // each element. Example: ids [4, 7, 7, 9] with selected id 7 give [4, 9];
                        // with no selection all four are kept, and an empty input yields an empty
                        // list.
                        if (storyListPresenter3.selectedStory == null) {
                            z = false;
                        } else {
                            Story story = storyListPresenter3.selectedStory;
                            z = story.id == it3.id;
                        }
                        if (!z) {
                            collection.add(next);
                        }
                    }
                    // The cast only retypes the ArrayList built above.
                    view.updateStoryList((List) collection);
                }
                return Unit.INSTANCE;
        }
    }
}
