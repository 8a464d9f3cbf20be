/*
 * Holds one set of story-cover presenter callbacks in one class, and the kind given to the
 * constructor picks the branch that invoke runs. Kinds 0, 1, 2 and the default take a
 * ResultBuilder and only attach handler objects to it, each bound to the same presenter. Kind 3
 * takes a UserProfile, kind 4 a DetailedChapter and kind 5 an Integer. Those kinds change
 * presenter, account, view or event-bus state when a result comes in. The presenter is the only
 * shared state, so every handler created here reads and writes the same story, chapter and view
 * fields.
 */
package app.chapter2;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.mvp.View2;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.story.reader.ShareLinkAction;
import app.util.AsyncRunner;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import kotlin.Unit;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import kotlin.collections.CollectionsKt;

public final class CoverChapterAction implements Function1 {
    public final StoryCoverPresenter presenter;
    /**
     * Branch selector read on every invoke; a value matching no case falls through to the default
     * ResultBuilder wiring.
     */
    public final int kind;
    
    @Override
    public final Object invoke(Object argument) {
        switch(kind) {
            case 0: {
                ResultBuilder result = (ResultBuilder) argument;
                // On success the Story result goes to CoverLoadAction kind 1, which hands it to
                // the view if one is attached; no complete or error handler is set here.
                result.onSuccess = new CoverLoadAction(presenter, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultBuilder result = (ResultBuilder) argument;
                result.onSuccess = new CoverLoadAction(presenter, 0);
                result.onComplete = new CoverDismissAction(presenter, 0);
                result.onError = new CoverMessageHandler(presenter, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultBuilder result = (ResultBuilder) argument;
                // Only error codes are routed, to kind 5 of this class, so only kind 5 ever
                // receives an Integer argument.
                result.onErrorCode = new CoverChapterAction(presenter, 5);
                return Unit.INSTANCE;
            }
            case 3: {
                UserProfile user = (UserProfile) argument;
                // The fresh user is saved first, so getCurrentUser on the next line reads the
                // value just stored.
                AccountApi.AccountApiDefaults.updateUser$default(presenter.accountApi, user, false, false, null, 14, null);
                UserProfile current = presenter.accountApi.getCurrentUser();
                // Nothing is posted when the account reports no current user.
                if (current != null) {
                    EventBusHolder holder = EventBusHolder.instance;
                    // Creates the shared holder on first use so the post below never runs against
                    // a null instance.
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    holder.bus.post(new EventMessage(0, CollectionsKt.listOf(current, Boolean.TRUE)));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                DetailedChapter chapter = (DetailedChapter) argument;
                // Stored before any branch, so later callbacks such as ShareLinkAction and
                // openChapter see the chapter being opened.
                presenter.currentChapter = chapter;
                UserProfile user = presenter.accountApi.getCurrentUser();
                Collection pages = chapter.contents;
                // Three paths: with no pages loaded, the contents are fetched first; with pages on
                // a paid story, reading progress is checked first; otherwise the chapter opens at
                // once.
                if (pages == null || pages.isEmpty()) {
                    // The subscription is added to presenter.disposables so it is held with the
                    // presenter's other work. The user is captured now, before the fetch
                    // completes.
                    AsyncRunner.addTo(AsyncRunner.subscribe(presenter.repository.fetchChapterContents(chapter.id), new ShareLinkAction(presenter, user, chapter, 3)), presenter.disposables);
                } else if (presenter.story.isPaid()) {
                    // ChapterSelectHandler gets the chapter and decides what follows once the
                    // progress for this story id returns.
                    AsyncRunner.addTo(AsyncRunner.subscribe(presenter.repository.getReadingProgress(presenter.story.id), new ChapterSelectHandler(presenter, chapter, 0)), presenter.disposables);
                } else {
                    // The view may already be detached, so the loading indicator is hidden only
                    // when one exists.
                    View2 view = (StoryCoverActionView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    presenter.openChapter(chapter, false);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // 204: the server answered with no content
                if (((Integer) argument).intValue() == 204) {
                    // Any other code leaves the flag unchanged.
                    presenter.story.subscribed = false;
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultBuilder result = (ResultBuilder) argument;
                // The default wiring sets all three callbacks: success to CoverShowAction kind 6,
                // completion to CoverHideAction and errors to CoverErrorReporter.
                result.onSuccess = new CoverShowAction(presenter, 6);
                result.onComplete = new CoverHideAction(presenter, 1);
                result.onError = new CoverErrorReporter(presenter, 2);
                return Unit.INSTANCE;
            }
        }
    }
    
    public CoverChapterAction(StoryCoverPresenter presenter, int kindArg) {
        this.kind = kindArg;
        this.presenter = presenter;
    }
}
