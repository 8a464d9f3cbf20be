/*
 * Supplies kind-selected callbacks for a StoryCoverPresenter in two roles. Kinds 1 and 3 and the
 * default branch take a ResultBuilder and chain in StorySelectLambda and ChapterLoadLambda
 * instances, so these three classes hand work back and forth. Kinds 0, 2, 4, 5 and 6 consume a
 * result (Long, DetailedChapter, Story or ArrayList) and update the presenter or its view. Any
 * kind outside 0 to 6 uses the default branch.
 */
package app.jalletor.callbacks;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.BasePresenter;
import kotlin.Unit;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

public final class JalleTorPresenterLambda implements Function1 {
    // selects which callback invoke() runs
    public final int kind;
    /**
     * Each branch that touches the view null-checks it first, so a detached view simply skips the
     * update.
     */
    public final StoryCoverPresenter presenter;

    public JalleTorPresenterLambda(StoryCoverPresenter storyCoverPresenter, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Long is ignored; only isLoading is cleared.
                Long it = (Long) obj;
                StoryCoverPresenter storyCoverPresenter = this.presenter;
                storyCoverPresenter.isLoading = false;
                return Unit.INSTANCE;
            case 1:
                final ResultBuilder result = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                final StoryCoverPresenter mview = this.presenter;
                // StorySelectLambda kind 2 stores the loaded story and refreshes the reading
                // button, gift ticket, quest view and chapter list; an error code instead runs
                // ChapterLoadLambda kind 3, which redraws from the story already held.
                result.onSuccess = new StorySelectLambda(mview, 2);
                result.onErrorCode = new ChapterLoadLambda(mview, 3);
                return Unit.INSTANCE;
            case 2:
                Long it2 = (Long) obj;
                BasePresenter basePresenter = this.presenter;
                JalleTorView jalleTorView = (JalleTorView) basePresenter.view;
                if (jalleTorView != null) {
                    jalleTorView.hideLoading();
                }
                return Unit.INSTANCE;
            case 3:
                final ResultBuilder result2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                final StoryCoverPresenter mview2 = this.presenter;
                // StorySelectLambda kind 5 marks the current story isInMyList, posts event code 3
                // with its id and true, and shows the favourite dialog.
                result2.onSuccess = new StorySelectLambda(mview2, 5);
                result2.onComplete = new JalleTorResetCallback(mview2, 0);
                result2.onError = new ErrorMessageLogger(mview2, 0);
                return Unit.INSTANCE;
            case 4:
                final DetailedChapter it3 = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                final StoryCoverPresenter storyCoverPresenter2 = this.presenter;
                // Mask 6 sets bits 1 and 2, which under Kotlin's default-argument convention makes
                // the callee use its declared defaults for the second and third parameters.
                StoryCoverPresenter.openChapter$default(storyCoverPresenter2, it3, false, null, 6);
                return Unit.INSTANCE;
            case 5:
                final Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                BasePresenter basePresenter2 = this.presenter;
                JalleTorView getView = (JalleTorView) basePresenter2.view;
                if (getView != null) {
                    getView.onStoryUpdated(story);
                }
                return Unit.INSTANCE;
            case 6:
                final ArrayList it4 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                BasePresenter basePresenter3 = this.presenter;
                JalleTorView mview3 = (JalleTorView) basePresenter3.view;
                if (mview3 != null) {
                    mview3.updateGroupVariables(it4);
                }
                return Unit.INSTANCE;
            default:
                final ResultBuilder result3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(result3, "$this$result");
                final StoryCoverPresenter mview4 = this.presenter;
                // ChapterLoadLambda kind 7 stores the chapter as currentChapter and sets the
                // premium control's visibility.
                result3.onSuccess = new ChapterLoadLambda(mview4, 7);
                result3.onComplete = new JalleTorViewCallback(mview4, 0);
                return Unit.INSTANCE;
        }
    }
}
