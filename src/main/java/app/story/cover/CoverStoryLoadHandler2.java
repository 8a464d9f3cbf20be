/*
 * Fills in a ResultBuilder's success, completion and error callbacks, built from the stored
 * presenter, read methods, balance and chapter. The presenter is held as Object and cast per
 * variant, so the variant given to the constructor must match the presenter's actual class or
 * invoke throws ClassCastException. Each invocation overwrites all three callbacks on the builder
 * it receives.
 */
package app.story.cover;

import app.jalletor.callbacks.CoverActionContinuation;
import app.jalletor.callbacks.MessageToastLambda;
import app.jalletor.callbacks.StoryRefreshAction;

import app.chapter2.CoverErrorHandler;
import app.chapter2.CoverRefreshAction;

import kotlin.jvm.functions.Function1;

import app.model.ChapterAccess;
import app.model.UserProfile;

import app.mvp.BasePresenter;

import app.result.ResultBuilder;

import kotlin.Unit;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;

/** Sets the request callbacks for the presenter type chosen by {@code variant}. */
public final class CoverStoryLoadHandler2 implements Function1 {
    public final int variant;
    public final Object presenter;
    public final ChapterAccess readMethods;
    public final UserProfile balance;
    public final DetailedChapter chapter;

    /**
     * Any BasePresenter is accepted here; the check that it has the right concrete class happens
     * only later, in invoke.
     */
    public CoverStoryLoadHandler2(BasePresenter presenter, ChapterAccess readMethods, UserProfile balance, DetailedChapter chapter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.readMethods = readMethods;
        this.balance = balance;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects StoryCoverPresenter, 1 expects StoryCoverPresenter2 and any other
        // value expects StoryCoverPresenter.
        switch (this.variant) {
            case 0:
                StoryCoverPresenter presenter = (StoryCoverPresenter) this.presenter;
                ChapterAccess readMethods = this.readMethods;
                UserProfile balance = this.balance;
                DetailedChapter chapter = this.chapter;
                ResultBuilder result = (ResultBuilder) obj;
                // The four-argument CoverStoryStatusHandler constructor fixes that handler's
                // variant to 0. On success it therefore checks the daily bonus and the balance
                // before choosing between the purchase dialog and the story page.
                result.onSuccess = new CoverStoryStatusHandler(presenter, readMethods, balance, chapter);
                result.onComplete = new CoverFlagCallback(presenter, 3);
                result.onError = new ErrorDispatcherB(presenter, 3);
                return Unit.INSTANCE;
            case 1:
                StoryCoverPresenter2 presenter2 = (StoryCoverPresenter2) this.presenter;
                ChapterAccess readMethods2 = this.readMethods;
                UserProfile balance2 = this.balance;
                DetailedChapter chapter2 = this.chapter;
                ResultBuilder result2 = (ResultBuilder) obj;
                // The last argument selects the continuation's own branch: 0 here for
                // StoryCoverPresenter2, and 2 in the default branch.
                result2.onSuccess = new CoverActionContinuation(presenter2, readMethods2, balance2, chapter2, 0);
                result2.onComplete = new StoryRefreshAction(presenter2, 3);
                result2.onError = new MessageToastLambda(presenter2, 1);
                return Unit.INSTANCE;
            default:
                // Fully qualified because this StoryCoverPresenter is a different class from the
                // imported one with the same simple name.
                vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter presenter3 = (vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter) this.presenter;
                ChapterAccess readMethods3 = this.readMethods;
                UserProfile balance3 = this.balance;
                DetailedChapter chapter3 = this.chapter;
                ResultBuilder result3 = (ResultBuilder) obj;
                result3.onSuccess = new CoverActionContinuation(presenter3, readMethods3, balance3, chapter3, 2);
                result3.onComplete = new CoverRefreshAction(presenter3, 2);
                result3.onError = new CoverErrorHandler(presenter3, 2);
                return Unit.INSTANCE;
        }
    }
}
