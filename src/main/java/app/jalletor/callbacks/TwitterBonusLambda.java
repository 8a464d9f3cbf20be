/*
 * Handles the steps of a bonus request for app.chapter2's ChapterListPresenter. Case 0 sets a
 * ComponentListHandler as the ResultBuilder's success handler. Case 1 logs the integer error code
 * and tells the view the bonus failed, and any other id opens the received story in the view. Case
 * 1 and the default branch show nothing when no view is attached.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.mvp.BasePresenter;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.Story;
import timber.log.Timber;
import app.chapter2.ChapterListPresenter;
import app.chapter2.ChapterListView;

public final class TwitterBonusLambda implements Function1 {
    public final int caseId;
    public final ChapterListPresenter presenter;

    public TwitterBonusLambda(ChapterListPresenter chapterListPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = chapterListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                {
                    ChapterListPresenter presenter = this.presenter;
                    ResultBuilder result = (ResultBuilder) obj;
                    result.onSuccess = new ComponentListHandler(presenter, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BasePresenter presenter = this.presenter;
                    // Example: an error code of 403 is logged as "getTwitterBonus error 403"; obj
                    // must be a non-null Integer.
                    String message = "getTwitterBonus error " + ((Integer) obj).intValue();
                    Object[] args = new Object[0];
                    Timber.e(message, args);
                    ChapterListView homeRepository = (ChapterListView) presenter.view;
                    if (homeRepository != null) {
                        homeRepository.onTwitterBonusError();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BasePresenter presenter = this.presenter;
                    Story story = (Story) obj;
                    ChapterListView homeRepository = (ChapterListView) presenter.view;
                    if (homeRepository != null) {
                        // The story opens with a null second argument and the flag false.
                        homeRepository.openStory(story, null, false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
