/*
 * Two linked callbacks for a story cover presenter and one chapter. Body 0 fills a ResultBuilder
 * with success, complete and error handlers, and the success handler is this class again with
 * index 1. Body 1 opens the chapter with the returned data and pushes the returned user into the
 * account API with the story id. It then posts the stored account with a true flag on the shared
 * event bus.
 */
package app.jalletor.callbacks;

import app.event.EventBusHolder;
import app.event.EventMessage;

import app.model.ChapterUpdateResult;
import app.model.UserProfile;

import app.remote.api.AccountApi;

import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorView;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

// Result callbacks for the branch cover screen; caseIndex selects the body that runs
public final class JalleTorResultContinuation implements Function1 {
    /**
     * 0 runs the builder setup; every other value runs the success handler.
     */
    public final int caseIndex;
    public final StoryCoverPresenter screen;
    public final DetailedChapter chapter;

    public JalleTorResultContinuation(StoryCoverPresenter screen, DetailedChapter chapter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = screen;
        this.chapter = chapter;
    }

    @Override
    public Object invoke(Object argument) {
        switch (caseIndex) {
            case 0:
                return invokeCase0(argument);
            default:
                return invokeCase1(argument);
        }
    }

    private Object invokeCase0(Object argument) {
        StoryCoverPresenter storyCoverPresenter = this.screen;
        DetailedChapter chapter = this.chapter;
        ResultBuilder resultBuilder = (ResultBuilder) argument;

        Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
        // The success handler shares this presenter and chapter, so the chapter opened later is
        // the one captured here.
        resultBuilder.onSuccess = new JalleTorResultContinuation(storyCoverPresenter, chapter, 1);
        resultBuilder.onComplete = new JalleTorDisposeCallback(storyCoverPresenter, 2);
        resultBuilder.onError = new ErrorMessageReporter(storyCoverPresenter, 3);
        return Unit.INSTANCE;
    }

    private Object invokeCase1(Object argument) {
        StoryCoverPresenter storyCoverPresenter = this.screen;
        DetailedChapter chapter = this.chapter;

        ChapterUpdateResult it = (ChapterUpdateResult) argument;
        Intrinsics.checkNotNullParameter(it, "it");
        // The chapter opens before the story is checked, so an unset story throws only after
        // opening.
        JalleTorView.DefaultImpls.openChapter(storyCoverPresenter, chapter, it.data, null, false, 12, null);
        AccountApi accountApi = storyCoverPresenter.setRequestCode;
        UserProfile profile = it.user;
        Story story = storyCoverPresenter.story;
        if (story == null) {
            Intrinsics.throwUninitializedPropertyAccessException("story");
            throw null;
        }
        AccountApi.DefaultImpls.updateAccount(accountApi, profile, false, false, story.id, 4, null);
        // The account is read back from the API after the update instead of using the profile from
        // the result; a null account skips the event.
        UserProfile account = storyCoverPresenter.setRequestCode.getAccount();
        if (account != null) {
            Boolean value = Boolean.TRUE;
            // Lazily create the shared event bus holder
            EventBusHolder holder = EventBusHolder.instance;
            // Created on first use and stored so later posts reuse the same bus.
            if (holder == null) {
                holder = new EventBusHolder();
                EventBusHolder.instance = holder;
            }
            // The message carries 0 and a two-item list of the account and TRUE.
            EventMessage message = new EventMessage(0, CollectionsKt.listOf(account, value));
            holder.bus.post(message);
        }
        return Unit.INSTANCE;
    }
}
