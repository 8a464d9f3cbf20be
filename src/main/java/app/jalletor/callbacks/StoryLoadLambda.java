/*
 * Runs the three stages of loading a story into StoryCoverPresenter, each stage building the next.
 * Case 0 starts the fetch and subscribes a case-1 lambda, adding the subscription to the
 * presenter's disposables. Case 1 installs success, completion and error handlers on the
 * ResultBuilder, with a case-2 lambda for success. Case 2 stores the fetched story and binds it,
 * its restrictions and the chapter list to the JalleTorView. When the flag is true, case 2 also
 * opens the ticket dialog for the story's marker or for the last listed chapter.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.util.AsyncRunner;
import app.dispatch2.LambdaActionRunner;

import kotlin.collections.CollectionsKt;

import app.model.UserProfile;

import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

import app.result.ResultBuilder;

public final class StoryLoadLambda implements Function1 {
    public final int caseId;
    public final StoryCoverPresenter presenter;
    public final Story story;
    public final boolean flag;

    public StoryLoadLambda(StoryCoverPresenter storyCoverPresenter, Story story, boolean flag, int caseId) {
        this.caseId = caseId;
        this.presenter = storyCoverPresenter;
        this.story = story;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    Story story = this.story;
                    boolean flag = this.flag;
                    // The argument of case 0 is ignored; the captured story is what gets fetched,
                    // and the flag travels unchanged to the later stages.
                    AsyncRunner.addTo(AsyncRunner.subscribeResult(presenter.onAdPlayed.fetchStory(story), new StoryLoadLambda(presenter, story, flag, 1)), presenter.disposables);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    Story story = this.story;
                    boolean flag = this.flag;
                    ResultBuilder result = (ResultBuilder) obj;
                    result.onSuccess = new StoryLoadLambda(presenter, story, flag, 2);
                    result.onComplete = new LambdaActionRunner(presenter, 23);
                    result.onError = new ErrorMessageRetrier(presenter, 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter presenter = this.presenter;
                    Story story = this.story;
                    boolean flag = this.flag;
                    Story book = (Story) obj;
                    // The fetched story replaces presenter.story before any view call, so later
                    // readers of the presenter's story, such as ChapterDownloadLambda, see it even
                    // when no view is attached.
                    presenter.story = book;
                    JalleTorView jalleTorView = (JalleTorView) presenter.view;
                    if (jalleTorView != null) {
                        UserProfile account = presenter.setRequestCode.getAccount();
                        // With no account, both locked and unlimited default to false.
                        boolean locked = account != null ? account.isLocked : false;
                        UserProfile account2 = presenter.setRequestCode.getAccount();
                        jalleTorView.bindStory(book, locked, account2 != null && account2.isUnlimited);
                    }
                    JalleTorView jalleTorView2 = (JalleTorView) presenter.view;
                    if (jalleTorView2 != null) {
                        jalleTorView2.bindRestriction(book.isAdult, presenter.setRequestCode.isAgeVerified());
                    }
                    JalleTorView jalleTorView3 = (JalleTorView) presenter.view;
                    if (jalleTorView3 != null) {
                        // This binds the story captured at construction, not the fetched one.
                        jalleTorView3.bindBaseStory(story);
                    }
                    // The chapter list shown here comes from the presenter's stored list and
                    // result; this stage does not reload it.
                    presenter.showChapterList(presenter.chapterList, presenter.chapterListResult);
                    JalleTorView jalleTorView4 = (JalleTorView) presenter.view;
                    if (jalleTorView4 != null) {
                        jalleTorView4.onStoryLoaded();
                    }
                    if (flag) {
                        StoryMarker marker = book.marker;
                        // Without a stored marker, fall back to the last chapter of the list.
                        if (marker.chapterId == -1 && marker.chapterTitle.length() <= 0) {
                            int chapterId = -1;
                            // Example: if the last item has id 57 and title "Ch 57", the dialog
                            // opens for (57, "Ch 57"); with an empty list it opens for (-1, "").
                            ChapterListItem lastChapter = CollectionsKt.lastOrNull(presenter.chapterList);
                            if (lastChapter != null) {
                                chapterId = lastChapter.id;
                            }
                            ChapterListItem lastChapter2 = CollectionsKt.lastOrNull(presenter.chapterList);
                            String title;
                            // A null title on the last item also becomes the empty string.
                            if (lastChapter2 == null || (title = lastChapter2.title) == null) {
                                title = "";
                            }
                            presenter.showTicketDialog(chapterId, title, flag);
                        } else {
                            StoryMarker currentMarker = book.marker;
                            presenter.showTicketDialog(currentMarker.chapterId, currentMarker.chapterTitle, flag);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
