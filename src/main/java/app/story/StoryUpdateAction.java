/*
 * Two StoryPresenter callbacks, chosen by kind. Kind 0 receives a pair of a collection and a
 * StoryMarker from a load and shows the story. Any other kind wires a ResultBuilder so
 * branch-history results go to BranchHistoryAction kind 1 and errors go to ErrorCallback kind 1.
 * Kind 0 needs the presenter's story, and also its branchHistory when a view is set.
 */
package app.story;

import kotlin.jvm.functions.Function1;

import app.author.ErrorCallback;

import kotlin.Pair;
import kotlin.Unit;

import app.result.ResultBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import vn.braronex.app.peep.api.entity.BranchHistory;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;

public final class StoryUpdateAction implements Function1 {
    public final StoryPresenter presenter;
    // Selects which of the merged callbacks this instance runs.
    public final int kind;

    public StoryUpdateAction(StoryPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                Pair it = (Pair) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                Story story = this.presenter.story;
                if (story != null) {
                    // Copies the marker's position into the story held by the presenter; a null
                    // story throws the uninitialized-property error for story.
                    story.marker.position = ((StoryMarker) it.getSecond()).position;
                    Story current = this.presenter.story;
                    if (current != null) {
                        current.marker.position = ((StoryMarker) it.getSecond()).position;
                        StoryView storyView = this.presenter.view;
                        if (storyView != null) {
                            // The pair's first element is copied into a new ArrayList, so the view
                            // gets its own list. branchHistory is required only when a view
                            // exists, so with no view a missing branch does not throw.
                            ArrayList arrayList = new ArrayList((Collection) it.getFirst());
                            BranchHistory branchHistory = this.presenter.branchHistory;
                            if (branchHistory != null) {
                                storyView.showStory(current, arrayList, branchHistory);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("branchHistory");
                                throw null;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("story");
                throw null;
            }
            default: {
                ResultBuilder result = (ResultBuilder) p0;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // The kind 1 success handler matches the reloaded list against the current branch
                // and refreshes the view.
                result.onSuccess = new BranchHistoryAction(this.presenter, 1);
                result.onError = new ErrorCallback(this.presenter, 1);
                return Unit.INSTANCE;
            }
        }
    }

}
