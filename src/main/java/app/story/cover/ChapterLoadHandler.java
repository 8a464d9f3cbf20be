/*
 * Dispatches one of six callbacks, chosen by the caseId fixed at construction, and all of them act
 * on the same StoryCoverPresenter. Ids 0 and 1, and every id above 4, fill in a ResultBuilder's
 * handlers with other handler instances bound to that presenter. Id 0 registers id 4 of this class
 * as the error-code handler. Id 2 clears the presenter's busy flag. Id 3 stores a loaded chapter
 * and picks how it is opened, and id 4 re-applies the current story and shows its comment view.
 */
package app.story.cover;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import app.lambda.ChapterClickAction;
import app.model.UserProfile;
import app.mvp.View2;
import kotlin.Unit;
import app.story.reader.ShareLinkAction;
import app.result.ResultBuilder;
import app.util.AsyncRunner;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.base.cover.ChapterNavigator;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

public final class ChapterLoadHandler implements Function1 {
    /**
     * Picks the branch of invoke; every value outside 0 to 4 takes the default branch, which
     * expects a ResultBuilder argument.
     */
    public final int caseId;
    /**
     * Presenter whose busy flag, view, story, prefs, repository and disposables the branches read
     * and write.
     */
    public final StoryCoverPresenter cover;

    public ChapterLoadHandler(StoryCoverPresenter storyCoverPresenter, int i) {
        this.caseId = i;
        this.cover = storyCoverPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                // The builder arrives as a Kotlin lambda receiver, hence the "$this$result" name;
                // a null builder throws here before any handler is assigned.
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                resultBuilder.onSuccess = new CoverStoryLoadHandler(this.cover, 2);
                // Error codes from this request come back to this class as id 4, which re-renders
                // the current story and shows no message.
                resultBuilder.onErrorCode = new ChapterLoadHandler(this.cover, 4);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                resultBuilder2.onSuccess = new CoverResultHandler(this.cover, 3);
                // Hides the loading indicator when the request completes; this branch sets no
                // error handler.
                resultBuilder2.onComplete = new LoadingHideCallback(this.cover, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // The emitted Long is cast but not read; its arrival alone clears the busy flag.
                Long ignored = (Long) obj;
                this.cover.busy = false;
                return Unit.INSTANCE;
            }
            case 3: {
                DetailedChapter detailedChapter = (DetailedChapter) obj;
                Intrinsics.checkNotNullParameter(detailedChapter, "it");
                // Stored before any branch runs, so the presenter holds this chapter whichever way
                // it is opened below.
                this.cover.pendingChapter = detailedChapter;
                // May be null; a null user skips the status fetch even when the chapter has no
                // contents.
                UserProfile user = this.cover.prefs.getCurrentUser();
                Collection contents = detailedChapter.contents;
                // An empty chapter for a limited user is fetched again before opening.
                if ((contents == null || contents.isEmpty()) && (user != null && !user.isUnlimited)) {
                    // Example: empty contents and a limited user start the status request, whose
                    // result goes to ShareLinkAction with that user and chapter, and the
                    // subscription joins the presenter's disposables. Empty contents with a null
                    // or unlimited user take the else branch instead.
                    AsyncRunner.addTo(AsyncRunner.subscribeWith(this.cover.repository.fetchChapterStatus(detailedChapter.id), new ShareLinkAction(this.cover, user, detailedChapter, 1)), this.cover.disposables);
                } else {
                    Story story = this.cover.story;
                    if (story == null) {
                        // The story property must be set before a chapter is handled here;
                        // otherwise this throws the Kotlin uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // With a ticket, the chapter content is fetched before opening and the result
                    // goes to ChapterClickAction id 13.
                    if (story.hasTicket()) {
                        AsyncRunner.addTo(AsyncRunner.subscribeWith(this.cover.repository.fetchChapterContent(detailedChapter.id), new ChapterClickAction(this.cover, detailedChapter, 13)), this.cover.disposables);
                    } else {
                        // Without a ticket the chapter opens as it is, so loading is hidden first;
                        // a null view only skips the hide.
                        View2 loadingView = (StoryCoverView) this.cover.view;
                        if (loadingView != null) {
                            loadingView.hideLoading();
                        }
                        this.cover.openChapter(detailedChapter);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) obj).intValue();
                StoryCoverPresenter storyCoverPresenter3 = this.cover;
                Story story2 = storyCoverPresenter3.story;
                if (story2 != null) {
                    // Runs whether or not a view is attached; only the comment display below
                    // depends on the view.
                    storyCoverPresenter3.updateStory(story2);
                    StoryCoverView storyCoverView3 = (StoryCoverView) this.cover.view;
                    if (storyCoverView3 != null) {
                        // Read again after updateStory rather than reusing story2, so the view
                        // gets whatever the presenter holds now.
                        Story currentStory = this.cover.story;
                        if (currentStory != null) {
                            StoryMarker marker = currentStory.marker;
                            storyCoverView3.showComment(currentStory, marker.chapterId, marker.chapterUuid);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                // Unlike id 0, the default wires a plain error handler plus a completion handler,
                // not an error-code handler.
                resultBuilder3.onSuccess = new CoverStatusHandler(this.cover, 5);
                resultBuilder3.onComplete = new CoverStoryRefreshHandler(this.cover, 3);
                resultBuilder3.onError = new CoverStoryErrorHandler(this.cover, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
