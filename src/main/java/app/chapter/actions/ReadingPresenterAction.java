/*
 * One-argument Kotlin callback bound to a novel reading presenter, with the kind code choosing the
 * job. Kinds 0, 1 and 6 set a ResultBuilder's handlers, and several of these are new instances of
 * this class with other kinds, so one request's success lands in another branch here. The
 * remaining kinds handle results in different ways. They save a returned profile, start a
 * countdown to the next chapter, or store the next chapter and show either completion or that
 * chapter. They can also share to Instagram, or post an event and clear the story's newest-episode
 * flag.
 */
package app.chapter.actions;

import java.util.Date;

import app.remote.api.AccountApi;
import app.dispatch2.LambdaActionRunner;
import app.event.EventBusHolder;
import app.event.EventMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.peep.mapper.DateFormatter;
import app.model.ChapterItem;
import app.model.InstagramSharingImage;
import app.model.UserProfile;
import app.result.ResultBuilder;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.Story;
import kotlin.collections.CollectionsKt;

public final class ReadingPresenterAction implements Function1 {

    public final NovelReadingPresenter presenter;
    public final int kind;

    public ReadingPresenterAction(NovelReadingPresenter novelReadingPresenter, int kind) {
        this.kind = kind;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object obj1) {

        switch (this.kind) {
            case 0:
                ResultBuilder res = (ResultBuilder) obj1;
                // Success goes to a finish result handler. Error codes go to
                // ReadingPresenterCallback kind 0, which reports a failed download on the view,
                // and completion runs a lambda action runner.
                res.onSuccess = new FinishResultHandler(this.presenter, 3);
                res.onErrorCode = new ReadingPresenterCallback(this.presenter, 0);
                res.onComplete = new LambdaActionRunner(this.presenter, 25);
                return Unit.INSTANCE;
            case 1:
                ResultBuilder res2 = (ResultBuilder) obj1;
                // A chapter item returned on success comes back to kind 3 below, which may start
                // the next-chapter countdown.
                res2.onSuccess = new ReadingPresenterAction(this.presenter, 3);
                res2.onErrorCode = new StoryChapterHandler(this.presenter, 3);
                return Unit.INSTANCE;
            case 2:
                NovelReadingPresenter notCurrentChapter = this.presenter;
                UserProfile noiseSuppressionState = (UserProfile) obj1;
                // Saves the profile first and then reads the account back from the repository, so
                // the event carries what getAccount returns. Nothing is posted when no account is
                // stored.
                AccountApi.AccountApiDefaults.saveProfile$default(notCurrentChapter.appRepository, noiseSuppressionState, false, false, null, 14, null);
                UserProfile userProfile = notCurrentChapter.appRepository.getAccount();
                if (userProfile != null) {
                    Boolean bool = Boolean.TRUE;

                    EventBusHolder eventBusHolder = EventBusHolder.instance;
                    if (eventBusHolder == null) {
                        eventBusHolder = new EventBusHolder();
                        EventBusHolder.instance = eventBusHolder;
                    }
                    // Event code 0 carries the account and TRUE as a two-item list.
                    eventBusHolder.bus.post(new EventMessage(0, CollectionsKt.listOf(userProfile, bool)));
                }

                return Unit.INSTANCE;
            case 3:
                NovelReadingPresenter setCurrentChapter = this.presenter;
                ChapterItem result2 = (ChapterItem) obj1;

                Story story2 = setCurrentChapter.story;
                if (story2 != null) {
                    // The schedule is stored even when the countdown below is skipped.
                    story2.nextUpdateSchedule = result2.availableAt;
                }
                DetailedChapter detailedChapterx = setCurrentChapter.detailedChapter;
                String nextUrl = detailedChapterx != null ? detailedChapterx.nextUrl : null;

                // The countdown is only shown while the chapter has no next link yet.
                if (!(nextUrl == null || nextUrl.length() == 0)) {
                    return Unit.INSTANCE;
                }

                Date nextChapter = DateFormatter.parseDate(result2.availableAt, null, 2);

                // Only a future time shows the countdown. If availableAt is 60 s ahead, the
                // difference is 60000 ms and the countdown shows; a past or current time shows
                // nothing.
                if (nextChapter.getTime() - System.currentTimeMillis() > 0L) {
                    FinishScreen nativeSdkPath = (FinishScreen) setCurrentChapter.view;
                    if (nativeSdkPath != null) {
                        nativeSdkPath.showNextChapterCountdown(nextChapter, result2.availableAt);
                    }
                }

                return Unit.INSTANCE;
            case 4:
                NovelReadingPresenter isSnapshotChapters = this.presenter;
                NovelChapter setCurrentChapter2 = (NovelChapter) obj1;

                isSnapshotChapters.nextChapter = setCurrentChapter2;
                // The field is set first, so showReadCompletion runs with the new next chapter
                // already stored.
                isSnapshotChapters.showReadCompletion();
                return Unit.INSTANCE;
            case 5:
                NovelReadingPresenter restoreBaseline = this.presenter;
                InstagramSharingImage result3 = (InstagramSharingImage) obj1;

                FinishScreen finishScreen = (FinishScreen) restoreBaseline.view;
                if (finishScreen != null) {
                    String str6 = result3.getBackgroundImage();
                    String nextTitle = result3.getShareImage();
                    String storyTitle;

                    Story story3 = restoreBaseline.story;
                    // A missing story or title becomes an empty string, so the share call never
                    // gets a null title.
                    if (story3 == null || (storyTitle = story3.title) == null) {
                        storyTitle = "";
                    }
                    finishScreen.shareToInstagram(str6, nextTitle, storyTitle);
                }

                return Unit.INSTANCE;
            case 6:
                NovelReadingPresenter isRequesting = this.presenter;

                ResultBuilder res3 = (ResultBuilder) obj1;
                // A next chapter returned on success reaches the default branch, which stores it
                // and shows it on the view.
                res3.onSuccess = new ReadingPresenterAction(isRequesting, 8);
                res3.onError = new ErrorMessageHandler(isRequesting, 3);
                res3.onComplete = new NovelFinishActionAlt(isRequesting, 3);
                return Unit.INSTANCE;
            case 7:
                NovelReadingPresenter nextChapter2 = this.presenter;

                Story storyx = nextChapter2.story;
                // Without a story, -1 is sent as the id.
                int index2 = storyx != null ? storyx.id : -1;

                EventBusHolder nextButtonClickListener = EventBusHolder.instance;
                if (nextButtonClickListener == null) {
                    nextButtonClickListener = new EventBusHolder();
                    EventBusHolder.instance = nextButtonClickListener;
                }
                Boolean checked = Boolean.FALSE;
                // Event code 3 carries the story id and FALSE.
                nextButtonClickListener.bus.post(new EventMessage(3, CollectionsKt.listOf(index2, checked)));

                Story storyy = nextChapter2.story;
                if (storyy != null) {
                    storyy.showNewestEpisode = false;
                }

                return Unit.INSTANCE;
            default:
                NovelReadingPresenter previousChapter = this.presenter;
                NovelChapter nextChapter3 = (NovelChapter) obj1;
                // Unlike kind 4, this branch shows the next chapter directly, using the current
                // story and chapter, instead of the completion screen.
                previousChapter.nextChapter = nextChapter3;

                FinishScreen adInterfaceCallback = (FinishScreen) previousChapter.view;
                if (adInterfaceCallback != null) {
                    adInterfaceCallback.showNextChapter(previousChapter.story, previousChapter.novelChapter, nextChapter3);
                }

                return Unit.INSTANCE;
        }
    }
}
