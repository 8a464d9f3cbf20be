/*
 * Handles story results for a StoryCoverPresenter2, with the behaviour chosen by the integer kind.
 * Kinds 1 and 2 take a loaded Story, replace presenter.story with it and push it to the view. Kind
 * 1 applies the previously selected chapter as the marker, syncs it and refreshes the chapter
 * lists. Kind 2 rebinds the cover with the account's premium and VIP flags and updates the sound
 * button. Kind 0 and every other kind configure a ResultBuilder, and the default branch only
 * installs an onErrorCode handler that clears the story's video-ad flag on code 204.
 */
package app.jalletor.callbacks;

import app.model.UserProfile;
import app.result.ResultBuilder;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.StoryMarker;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class StoryUpdateCallback implements Function1 {
    public final int kind;
    public final StoryCoverPresenter2 presenter;

    public StoryUpdateCallback(StoryCoverPresenter2 storyCoverPresenter2, int i) {
        this.kind = i;
        this.presenter = storyCoverPresenter2;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Success saves the returned user through StoryLoadCallback kind 3, and
                    // completion goes to ScreenLoadingAction kind 0. No onError is set.
                    builder.onSuccess = new StoryLoadCallback(presenter, 3);
                    builder.onComplete = new ScreenLoadingAction(presenter, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    Story it = (Story) result;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The story is replaced before the marker override, so the override lands on
                    // the new object that the later presenter calls and view updates read.
                    presenter.story = it;
                    // The chapter the cover was handed (showChapterDetail) stays the marker over the one loaded.
                    DetailedChapter chosen = presenter.selectedChapter;
                    // With no selected chapter, the story keeps the marker it was loaded with.
                    if (chosen != null) it.updateMarker(new StoryMarker(chosen.id, chosen.title, chosen.number, chosen.uuid, 0));
                    String logMessage = "set " + it.marker;
                    Object[] logArgs = new Object[0];
                    Timber.d(logMessage, logArgs);
                    // updateStartButton and syncStoryMarker run after the marker is settled, so
                    // both see the selected chapter when there is one.
                    presenter.updateStartButton();
                    presenter.syncStoryMarker();
                    ReaderView storyCoverView = (ReaderView) presenter.view;
                    if (storyCoverView != null) {
                        Story story = presenter.story;
                        if (story == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        // refreshChapterList runs first. updateChapterList then positions the list
                        // using the marker's chapterId and position.
                        storyCoverView.refreshChapterList(story);
                    }
                    ReaderView storyCoverView2 = (ReaderView) presenter.view;
                    if (storyCoverView2 != null) {
                        Story story = presenter.story;
                        if (story == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        StoryMarker marker = story.marker;
                        storyCoverView2.updateChapterList(story, marker.chapterId, marker.position);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    Story it = (Story) result;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Unlike kind 1, this branch does not apply selectedChapter, so the story
                    // keeps the marker it was loaded with.
                    presenter.story = it;
                    ReaderView storyCoverView = (ReaderView) presenter.view;
                    if (storyCoverView != null) {
                        UserProfile account = presenter.userManager.getAccount();
                        boolean isPremium = account != null ? account.isPremium : false;
                        UserProfile account2 = presenter.userManager.getAccount();
                        // With no account, both flags are false; otherwise the stored isPremium
                        // and isVip values are passed.
                        storyCoverView.bindStory(it, isPremium, account2 != null && account2.isVip);
                    }
                    presenter.updateStartButton();
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    String logMessage = "showStory " + story.marker;
                    Object[] logArgs = new Object[0];
                    Timber.d(logMessage, logArgs);
                    ReaderView storyCoverView2 = (ReaderView) presenter.view;
                    if (storyCoverView2 != null) {
                        Story current = presenter.story;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        // The sound button state combines the story's hasAudio with the user's age
                        // verification, read fresh from userManager.
                        storyCoverView2.updateSoundButton(current.hasAudio, presenter.userManager.isAgeVerified());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    StoryCoverPresenter2 presenter = this.presenter;
                    ResultBuilder builder = (ResultBuilder) result;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Only the error-code hook is set. ChapterUpdateCallback kind 3 clears
                    // story.hasVideoAd when the code is 204 and ignores every other code, and no
                    // success handler is installed here.
                    builder.onErrorCode = new ChapterUpdateCallback(presenter, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
