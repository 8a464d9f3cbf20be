/*
 * One-argument Kotlin callback bound to a novel reading presenter. Its kind code chooses between
 * handling a result and wiring a ResultBuilder. The result kinds report a failed download or a
 * finished timer to the view, show or hide a read-completed banner with an analytics event, or
 * move to the next chapter when the presenter is not busy. Kinds 2 and 4 and the default set
 * success, complete and error handlers. They route success into ReadingPresenterAction kinds 5 and
 * 7 or into StoryChapterHandler.
 */
package app.chapter.actions;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger2;
import app.mvp.BasePresenter;
import app.result.ResultBuilder;
import app.util.AnalyticsHolder;
import vn.braronex.app.peep.api.dto.BannerReadStory;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.Story;

public final class ReadingPresenterCallback implements Function1 {

    public final NovelReadingPresenter presenter;

    public final int kind;

    public ReadingPresenterCallback(NovelReadingPresenter novelReadingPresenter, int kind) {
        this.kind = kind;
        this.presenter = novelReadingPresenter;
    }

    @Override
    public final Object invoke(Object obj1) {

        switch (this.kind) {
            case 0:
                BasePresenter nextChapter = this.presenter;

                FinishScreen finishScreen = (FinishScreen) nextChapter.view;
                if (finishScreen != null) {
                    finishScreen.onDownloadFailed();
                }
                return Unit.INSTANCE;
            case 1:
                NovelReadingPresenter nextChapter2 = this.presenter;
                BannerReadStory result = (BannerReadStory) obj1;

                // An empty banner id means there is no banner, so the view hides it and the result
                // is not stored. getId must not return null, since its length is read.
                boolean times = result.getBannerStory().getId().length() == 0;
                if (times) {

                    FinishScreen finishScreen2 = (FinishScreen) nextChapter2.view;
                    if (finishScreen2 != null) {
                        finishScreen2.hideBanner();
                    }
                } else {
                    // Only a banner with a non-empty id is kept on the presenter.
                    nextChapter2.bannerStory = result;

                    Story storyxx = nextChapter2.story;
                    if (storyxx != null) {
                        // Stories without a uuid log numeric story and chapter ids, and stories
                        // with one log uuids instead, under the same event name. A null story
                        // skips logging, but the banner is still shown.
                        if (!storyxx.hasUuid()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("story_id", storyxx.id);
                            bundle.putInt("chapter_id", storyxx.marker.chapterId);
                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                            firebaseAnalytics.logEvent("read_completed_banner_appeared", bundle);
                            Logger2.tag("Firebase-Event").log("Event: read_completed_banner_appeared </br> +++++ Extra data: " + bundle);
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("story_uuid", storyxx.uuid);
                            bundle2.putString("chapter_uuid", storyxx.marker.chapterUuid);
                            FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                            firebaseAnalytics2.logEvent("read_completed_banner_appeared", bundle2);
                            Logger2.tag("Firebase-Event").log("Event: read_completed_banner_appeared </br> +++++ Extra data: " + bundle2);
                        }
                    }
                    FinishScreen finishScreen3 = (FinishScreen) nextChapter2.view;
                    if (finishScreen3 != null) {
                        finishScreen3.showBanner(result.getBannerStory().getImageUrl());
                    }
                }

                return Unit.INSTANCE;
            case 2:
                ResultBuilder result2 = (ResultBuilder) obj1;
                // Success passes the sharing images to ReadingPresenterAction kind 5, which opens
                // Instagram sharing with the story title.
                result2.onSuccess = new ReadingPresenterAction(this.presenter, 5);
                result2.onError = new ErrorMessageHandler(this.presenter, 1);
                return Unit.INSTANCE;
            case 3:
                NovelReadingPresenter isLoadingChapter = this.presenter;

                NovelChapter novelChapter = (NovelChapter) obj1;

                // The chapter is stored even while busy; only the switch below depends on the
                // flag.
                isLoadingChapter.nextChapter = novelChapter;

                // When busy, nothing else happens. Otherwise the action is locked, the next
                // detailed chapter becomes the current one, and the next chapter screen opens with
                // false.
                if (!isLoadingChapter.isBusy) {

                    isLoadingChapter.lockAction();
                    isLoadingChapter.currentDetailedChapter = isLoadingChapter.nextDetailedChapter;

                    isLoadingChapter.showNextChapterScreen(false);
                }
                return Unit.INSTANCE;
            case 4:
                ResultBuilder result3 = (ResultBuilder) obj1;
                result3.onSuccess = new ReadingPresenterAction(this.presenter, 7);
                result3.onComplete = new NovelFinishAction(this.presenter, 2);
                // Success reaches ReadingPresenterAction kind 7, which posts the story event and
                // clears the newest-episode flag.
                result3.onError = new RequestErrorHandlerC(this.presenter, 2);
                return Unit.INSTANCE;
            case 5:
                BasePresenter nextChapter3 = this.presenter;

                FinishScreen finishScreen4 = (FinishScreen) nextChapter3.view;
                if (finishScreen4 != null) {
                    finishScreen4.onTimerFinished();
                }
                return Unit.INSTANCE;
            default:
                NovelReadingPresenter isLoadingChapterx = this.presenter;
                ResultBuilder res2 = (ResultBuilder) obj1;

                res2.onSuccess = new StoryChapterHandler(isLoadingChapterx, 6);
                res2.onComplete = new NovelFinishActionAlt(isLoadingChapterx, 4);
                res2.onError = new ErrorMessageInvoker(isLoadingChapterx, 3);
                return Unit.INSTANCE;
        }
    }
}
