/*
 * Adapts ReadingScreenPresenter's asynchronous results into single-argument callbacks, with
 * caseIndex choosing which result type is handled. The handlers cover the banner result, the
 * chapter fetch, marking and unmarking a story as read, wiring a ResultBuilder, and the Instagram
 * share images. Each case reads or updates the presenter's shared state (story, bannerStory,
 * lastChapter) and reaches the screen through presenter.view. That view may be null, and every
 * case then skips its view call. Several cases post EventMessage objects on the lazily created
 * EventBusHolder bus, so other screens can react to the change.
 */
package app.draralio;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;
import app.event.EventBusHolder;
import app.event.EventMessage;
import logging.Logger;
import app.model.ChapterFetchResult;
import app.model.InstagramSharingImage;
import app.model.UserProfile;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.util.AnalyticsHolder;

import vn.braronex.app.peep.api.dto.BannerReadStory;
import vn.braronex.app.peep.api.entity.Story;

/**
 * Each instance runs exactly one branch of invoke, fixed by the caseIndex it was built with. The
 * argument must match that branch's cast, or a ClassCastException is thrown.
 */
public final class BannerStoryHandler implements Function1 {

    /**
     * Selects the switch branch in invoke. Values outside 1 to 6 make invoke do nothing.
     */
    public final int caseIndex;
    public final ReadingScreenPresenter presenter;

    public BannerStoryHandler(ReadingScreenPresenter readingScreenPresenter, int i) {
        this.caseIndex = i;
        this.presenter = readingScreenPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case returns Unit.INSTANCE, so callers treat the result as a Kotlin Unit-returning
        // function.
        switch (this.caseIndex) {
            case 1:
                ReadingScreenPresenter readingScreenPresenter2 = this.presenter;
                BannerReadStory bannerReadStoryData = (BannerReadStory) obj;
                Intrinsics.checkNotNullParameter(bannerReadStoryData, "it");
                // An empty banner id counts as "no banner". For example, an id of "" hides the
                // banner, and bannerStory keeps its previous value.
                boolean isEmptyBanner = bannerReadStoryData.getBannerStory().getId().length() == 0;
                if (isEmptyBanner) {
                    BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) readingScreenPresenter2.view;
                    if (branchReadingFinishView != null) {
                        branchReadingFinishView.hideBanner();
                    }
                } else {
                    // The banner is stored before the analytics and view calls, so later presenter
                    // code can read it even while the view is detached.
                    readingScreenPresenter2.bannerStory = bannerReadStoryData;
                    Story story = readingScreenPresenter2.story;
                    // With no story loaded, no analytics event is logged, but the banner is still
                    // shown below.
                    if (story != null) {
                        // Ticket stories are identified in the event by their UUIDs. Other stories
                        // use their integer ids. Both branches log the same event name.
                        if (story.hasTicket()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("story_uuid", story.uuid);
                            bundle.putString("chapter_uuid", story.marker.chapterUuid);
                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                            // AnalyticsHolder.firebaseAnalytics must be set before a banner
                            // arrives. Otherwise this throws an
                            // UninitializedPropertyAccessException.
                            if (firebaseAnalytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            firebaseAnalytics.logEvent("read_completed_banner_appeared", bundle);
                            Logger.tag("Firebase-Event")
                                    .log("Event: read_completed_banner_appeared </br> +++++ Extra data: " + bundle);
                        } else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("story_id", story.id);
                            bundle2.putInt("chapter_id", story.marker.chapterId);
                            FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                            if (firebaseAnalytics2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            firebaseAnalytics2.logEvent("read_completed_banner_appeared", bundle2);
                            Logger.tag("Firebase-Event")
                                    .log("Event: read_completed_banner_appeared </br> +++++ Extra data: " + bundle2);
                        }
                    }
                    // The view is read again here because the earlier null check applied only to
                    // the empty-banner branch.
                    BranchReadingFinishView branchReadingFinishView2 = (BranchReadingFinishView) readingScreenPresenter2.view;
                    if (branchReadingFinishView2 != null) {
                        branchReadingFinishView2.showBanner(bannerReadStoryData.getBannerStory().getImageUrl());
                    }
                }
                return Unit.INSTANCE;
            // Handles a fetched chapter. It stores the chapter and starts the presenter's busy
            // timer before persisting the returned user.
            case 2:
                ReadingScreenPresenter readingScreenPresenter3 = this.presenter;
                ChapterFetchResult chapterFetchResult = (ChapterFetchResult) obj;
                Intrinsics.checkNotNullParameter(chapterFetchResult, "it");
                readingScreenPresenter3.lastChapter = chapterFetchResult.chapter;
                readingScreenPresenter3.startBusyTimer();
                // Saves the user delivered with the chapter before the account is read back on the
                // next line, so the event below carries the updated profile.
                AccountApi.AccountApiDefaults.saveProfile$default(readingScreenPresenter3.appRepository, chapterFetchResult.user, false, false, null, 12, null);
                UserProfile account = readingScreenPresenter3.appRepository.getAccount();
                // When there is no stored account, nothing is posted.
                if (account != null) {
                    Boolean marked = Boolean.TRUE;
                    // The bus holder is created on first use and cached in the static field, so
                    // every later post reaches the same bus.
                    EventBusHolder instance = EventBusHolder.instance;
                    if (instance == null) {
                        instance = new EventBusHolder();
                        EventBusHolder.instance = instance;
                    }
                    EventMessage message = new EventMessage(0, TuplesKt.to(account, marked));
                    instance.bus.post(message);
                }
                return Unit.INSTANCE;
            // Marks the current story as read. The argument is only null-checked; the id comes
            // from presenter.story.
            case 3:
                ReadingScreenPresenter readingScreenPresenter4 = this.presenter;
                Story story2 = (Story) obj;
                Intrinsics.checkNotNullParameter(story2, "it");
                Integer storyId = null;
                Story story3 = readingScreenPresenter4.story;
                if (story3 != null) {
                    storyId = story3.id;
                }
                // Throws a NullPointerException when presenter.story is null, before any event is
                // posted.
                Intrinsics.checkNotNull(storyId);
                int intValue = storyId;
                EventBusHolder instance3 = EventBusHolder.instance;
                if (instance3 == null) {
                    instance3 = new EventBusHolder();
                    EventBusHolder.instance = instance3;
                }
                // Message type 3 carries the story id paired with TRUE. Case 6 sends the same type
                // with FALSE to undo it.
                EventMessage message3 = new EventMessage(3, TuplesKt.to(intValue, Boolean.TRUE));
                instance3.bus.post(message3);
                // Updates the local copy after posting, so this screen matches what the event
                // announced.
                Story story4 = readingScreenPresenter4.story;
                if (story4 != null) {
                    story4.hasReadHistory = true;
                }
                BranchReadingFinishView branchReadingFinishView3 = (BranchReadingFinishView) readingScreenPresenter4.view;
                if (branchReadingFinishView3 != null) {
                    branchReadingFinishView3.showReadMarked();
                }
                return Unit.INSTANCE;
            // Wires a ResultBuilder's error, success and completion callbacks to other presenter
            // handlers. Nothing is executed here.
            case 4:
                ReadingScreenPresenter readingScreenPresenter5 = this.presenter;
                ResultBuilder resultCallbackAdapter2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultCallbackAdapter2, "$this$result");
                resultCallbackAdapter2.onError = new ErrorCallbackHandler(readingScreenPresenter5, 4);
                resultCallbackAdapter2.onSuccess = new ReadingResultLambda(readingScreenPresenter5, 6);
                resultCallbackAdapter2.onComplete = new FinishCallbackHandler(readingScreenPresenter5, 2);
                return Unit.INSTANCE;
            // Shows the Instagram share screen with the two image URLs and the story title.
            case 5:
                ReadingScreenPresenter readingScreenPresenter6 = this.presenter;
                InstagramSharingImage instagramSharingImage = (InstagramSharingImage) obj;
                Intrinsics.checkNotNullParameter(instagramSharingImage, "it");
                BranchReadingFinishView branchReadingFinishView4 = (BranchReadingFinishView) readingScreenPresenter6.view;
                if (branchReadingFinishView4 != null) {
                    String backgroundImage = instagramSharingImage.getBackgroundImage();
                    String shareImage = instagramSharingImage.getShareImage();
                    Story story5 = readingScreenPresenter6.story;
                    // presenter.story must be non-null whenever a view is attached. Otherwise this
                    // throws.
                    Intrinsics.checkNotNull(story5);
                    branchReadingFinishView4.showInstagramShare(backgroundImage, shareImage, story5.title);
                }
                return Unit.INSTANCE;
            // Reverses case 3: posts type 3 with FALSE and clears hasReadHistory. No view method
            // is called.
            case 6:
                ReadingScreenPresenter readingScreenPresenter7 = this.presenter;
                Intrinsics.checkNotNullParameter(obj, "it");
                Integer storyId2 = null;
                Story story6 = readingScreenPresenter7.story;
                if (story6 != null) {
                    storyId2 = story6.id;
                }
                Intrinsics.checkNotNull(storyId2);
                int intValue2 = storyId2;
                EventBusHolder instance6 = EventBusHolder.instance;
                if (instance6 == null) {
                    instance6 = new EventBusHolder();
                    EventBusHolder.instance = instance6;
                }
                EventMessage message6 = new EventMessage(3, TuplesKt.to(intValue2, Boolean.FALSE));
                instance6.bus.post(message6);
                Story story7 = readingScreenPresenter7.story;
                if (story7 != null) {
                    story7.hasReadHistory = false;
                }
                return Unit.INSTANCE;
        }
        // Only cases 1 to 6 are built (the branch chat finish presenter's requests).
        return Unit.INSTANCE;
    }
}
