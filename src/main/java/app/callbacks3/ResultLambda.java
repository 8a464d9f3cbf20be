/*
 * Packs thirty small callbacks into one Function1 class: the int kind chosen at construction picks
 * a switch branch in invoke, and first and second carry the two values that branch captured. Most
 * branches do one of three things: treat the argument as a ResultBuilder and install onSuccess,
 * onComplete or onError handlers built from the captures; take a loaded value such as text, a
 * chapter list, a bitmap or a story and pass it to a presenter's view; or act as a click handler
 * that never reads the argument. Each branch casts its captures to fixed types, so pairing a kind
 * with the wrong objects fails with ClassCastException only when invoke runs. Every branch that
 * finishes returns Unit.INSTANCE.
 */
package app.callbacks3;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.lambda.ChapterClickAction;
import app.lambda.SwitchLambda;

import advertisement.AdvertisementCompleteHandler;
import advertisement.AdvertisementErrorHandler;
import recommend.AdvertisementPresenter;
import recommend.AdvertisementCallback;

import kotlin.TuplesKt;

import app.author.AuthorPresenter;
import app.author.ErrorCallback;

import chapter.ChapterSelectPresenter;
import app.chapter.screen.ChapterView;

import app.chapter2.ChapterListPresenter;
import app.jalletor.callbacks.ResultBuilderLambda;

import app.comment.actions.CommentAction;
import app.comment.actions.CommentRefreshAction;

import app.dispatch2.DispatchLambda;
import app.dispatch2.LambdaDispatcher;
import app.home.CallbackFactory;

import app.event.EventBusHolder;
import app.event.EventMessage;

import app.callback2.HistoryActionLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.home.LaunchPresenter;
import app.home.LoadCallback;

import listeners.ChapterClickListener;

import logging.Logger;

import app.model.GenreRecommend;
import app.model.HomeItemBanner;
import app.model.PutChoiceNovelResponse;
import app.model.TextValue;
import app.model.UserProfile;

import app.chapter.actions.ChapterDetailHandler;
import novel.NovelReadingErrorHandler;
import app.chapter.actions.NovelReadingPresenter;

import purchase.StoreUserHandler;

import app.quest.actions.QuestPresenter;
import app.quest.actions.QuestView;

import reader.ReaderView;
import reader.ReadingPresenter;

import app.draralio.BranchReadingFinishView;
import app.draralio.ReadingScreenPresenter;

import app.result.ResultBuilder;

import session.UserSession;

import app.account.StorePresenter;

import app.chapter2.ChapterListView;
import app.chapter2.ChapterLoadHandler;
import storycover.CoverChapterPresenter;
import storycover.CoverCompleteNotifier;
import app.chapter2.CoverErrorNotifier;
import app.chapter2.PremiumStoryPresenter;
import storycover.SeriesPresenter;
import app.chapter2.StoryCallback;

import app.chapter.TextPresenter;
import text.TextScreenView;

import app.util.AnalyticsHolder;
import app.util.AsyncRunner;

import app.peep.reader.ChapterViewerPresenter;

import vn.braronex.app.peep.api.entity.AuthorInfo;
import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.ImageBonus;
import vn.braronex.app.peep.api.entity.PremiumStory;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam;
import vn.braronex.app.peep.push.TrampolineActivity;
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity;
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchasePresenter;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.ListCommentAdapter;
import vn.braronex.app.peep.screen.commercialstories.CommercialStoriesAdapter;
import vn.braronex.app.peep.screen.home.RecommendAdapter;
import vn.braronex.app.peep.screen.home.RecommendGenreViewHolder;
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter;
import vn.braronex.app.peep.screen.story.base.cover.ImageBonusAdapter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorView;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;
import vn.braronex.app.peep.screen.story.cover.StoryCoverActionView;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment;
import vn.braronex.app.peep.screen.toppage.TopPageGenreViewHolder;
import vn.braronex.app.peep.screen.toppage.TopPageListener;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;

/**
 * Shared callback holding two captured values; {@code kind} selects which behaviour runs.
 */
public final class ResultLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case; any other value,
     * negative ones included, runs the default store-profile branch.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind: usually the presenter, activity, adapter or
     * view holder the branch acts on, but a Function1 for kind 4 and a Story for kind 9.
     */
    public final Object first;
    /**
     * Second captured value, typed per kind. For kind 20 it is a ResultBuilder whose class name is
     * used only as a tracking label. For kind 27 it is a Function0 that may be null.
     */
    public final Object second;

    /**
     * The constructor stores the captures without checking them. A mismatch between kind and the
     * captured types shows up only when invoke runs.
     */
    public ResultLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is the callback's argument. It is the builder receiver for the result-building
        // kinds, the loaded value for the consumer kinds, and it is ignored by the click kinds.
        switch (this.kind) {
            case 0:
                TrampolineActivity trampolineActivity = (TrampolineActivity) this.first;
                String str = (String) this.second;
                ResultBuilder resultBuilder = (ResultBuilder) obj;
                TrampolineActivity.Companion trampolineCompanion = TrampolineActivity.Companion;
                // checkNotNullParameter throws on a null builder before any handler is installed.
                // Every branch that uses this check stops the same way.
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Kind 1 sends TrampolineLambda to its Story branch. A successful result therefore
                // opens the delivered story through TrampolineActivity.openStory with the captured
                // string.
                int i = 1;
                resultBuilder.onSuccess = new TrampolineLambda(trampolineActivity, str, i);
                return Unit.INSTANCE;
            case 1:
                // Click branch: asks the author page's presenter to follow using the author's
                // twitterUrl. The argument is not read.
                AuthorInfoActivity authorInfoActivity = (AuthorInfoActivity) this.first;
                AuthorInfo authorInfo = (AuthorInfo) this.second;
                ((AuthorPresenter) authorInfoActivity.getPresenter()).requestFollow(authorInfo.twitterUrl);
                return Unit.INSTANCE;
            case 2:
                SeriesBulkPurchasePresenter bulkPurchasePresenter = (SeriesBulkPurchasePresenter) this.first;
                Story bulkStory = (Story) this.second;
                ResultBuilder resultBuilder7 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder7, "$this$result");
                // Only onSuccess is assigned here, so onComplete and onError keep whatever the
                // builder already held.
                resultBuilder7.onSuccess = new ChapterClickAction(bulkPurchasePresenter, bulkStory, 4);
                return Unit.INSTANCE;
            case 3:
                CommentPresenter commentPresenter = (CommentPresenter) this.first;
                ListCommentAdapter.ViewHolder viewHolder = (ListCommentAdapter.ViewHolder) this.second;
                ResultBuilder resultBuilder2 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                // Success runs the comment action for this row's view holder. onComplete gets a
                // refresh action that needs only the presenter.
                resultBuilder2.onSuccess = new CommentAction(commentPresenter, viewHolder, 1);
                resultBuilder2.onComplete = new CommentRefreshAction(commentPresenter, 1);
                return Unit.INSTANCE;
            case 4:
                // The captured function receives the captured story, and obj is not read.
                Function1 function1 = (Function1) this.first;
                Story story = (Story) this.second;
                int viewType = CommercialStoriesAdapter.CommercialStoryViewHolder.VIEW_TYPE;
                function1.invoke(story);
                return Unit.INSTANCE;
            case 5:
                RecommendGenreViewHolder recommendGenreViewHolder = (RecommendGenreViewHolder) this.first;
                GenreRecommend genreRecommend = (GenreRecommend) this.second;
                RecommendAdapter.RecommendGenreCallback homeListener = recommendGenreViewHolder.callback;
                // The genre callback may be unset, in which case the view-all tap does nothing.
                if (homeListener != null) {
                    homeListener.onViewAllClick(genreRecommend.viewAllPath);
                }
                return Unit.INSTANCE;
            case 6:
                NovelLogAdapter novelLogAdapter = (NovelLogAdapter) this.first;
                ChapterNovelBalloon chapterNovelBalloon = (ChapterNovelBalloon) this.second;
                // Passes the tapped balloon to the adapter's listener.
                novelLogAdapter.getListener().onVideoClicked(chapterNovelBalloon);
                return Unit.INSTANCE;
            case 7:
                QuestPresenter questPresenter = (QuestPresenter) this.first;
                List list = (List) this.second;
                // The argument is only null-checked. The branch then requests quests again, shows
                // the quests the presenter already holds, and logs one analytics event per
                // captured location.
                Intrinsics.checkNotNullParameter(obj, "it");
                // The fetch subscription goes to DispatchLambda kind 13 and is added to the
                // presenter's disposables alongside its other subscriptions.
                AsyncRunner.addTo(AsyncRunner.subscribe(questPresenter.repository.fetchQuests(), new DispatchLambda(questPresenter, 13)), questPresenter.disposables);
                QuestView questView = (QuestView) questPresenter.view;
                if (questView != null) {
                    questView.showQuests(questPresenter.quests);
                }
                // Each element of the captured list must be a Number. For a list [2, 5], two
                // quest_receive events are sent, with location 2 and then location 5. An empty
                // list logs nothing.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    Bundle bundle = new Bundle();
                    bundle.putInt(FirebaseAnalytics.Param.LOCATION, intValue);
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    // AnalyticsHolder.firebaseAnalytics must be set before this runs. If it is
                    // not, the branch throws at the first location, after the quests were already
                    // requested and shown.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("quest_receive", bundle);
                    // Mirrors each event into the Firebase-Event log tag with the bundle's
                    // contents.
                    Logger.tag("Firebase-Event").log("Event: quest_receive </br> +++++ Extra data: " + bundle);
                }
                return Unit.INSTANCE;
            case 8:
                AdvertisementPresenter advertisementPresenter = (AdvertisementPresenter) this.first;
                DetailAdvertisement detailAdvertisement = (DetailAdvertisement) this.second;
                // The view is read twice, each time with its own null check. hideLoading and
                // openDeeplink each run only if a view is attached at that moment.
                AdvertisementCallback advertisementView = (AdvertisementCallback) advertisementPresenter.view;
                if (advertisementView != null) {
                    advertisementView.hideLoading();
                }
                AdvertisementCallback advertisementView2 = (AdvertisementCallback) advertisementPresenter.view;
                if (advertisementView2 != null) {
                    advertisementView2.openDeeplink(detailAdvertisement.link);
                }
                return Unit.INSTANCE;
            case 9:
                Story story2 = (Story) this.first;
                AdvertisementPresenter advertisementPresenter2 = (AdvertisementPresenter) this.second;
                ResultBuilder resultBuilder3 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                // Success goes to LambdaDispatcher kind 20 holding the story. Completion and error
                // both go to presenter handlers of kind 1.
                resultBuilder3.onSuccess = new LambdaDispatcher(story2, 20);
                resultBuilder3.onComplete = new AdvertisementCompleteHandler(advertisementPresenter2, 1);
                resultBuilder3.onError = new AdvertisementErrorHandler(advertisementPresenter2, 1);
                return Unit.INSTANCE;
            case 10:
                LaunchPresenter launchPresenter = (LaunchPresenter) this.first;
                UserProfile userProfile = (UserProfile) this.second;
                ResultBuilder resultBuilder4 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder4, "$this$result");
                // Success uses LoadCallback kind 3. Errors go to the shared LOG_LOGIN_ERROR
                // callback instead of a per-call handler, and completion carries the captured
                // profile into HistoryActionLambda kind 3.
                resultBuilder4.onSuccess = new LoadCallback(launchPresenter, 3);
                resultBuilder4.onError = CallbackFactory.LOG_LOGIN_ERROR;
                resultBuilder4.onComplete = new HistoryActionLambda(launchPresenter, userProfile, 3);
                return Unit.INSTANCE;
            case 11:
                ImageBonusAdapter imageBonusAdapter = (ImageBonusAdapter) this.first;
                ImageBonus imageBonus = (ImageBonus) this.second;
                // A listener that is not set makes the bonus tap a no-op.
                ImageBonusAdapter.OnBonusClickListener imageBonusListener = imageBonusAdapter.listener;
                if (imageBonusListener != null) {
                    imageBonusListener.onImageBonusClicked(imageBonus);
                }
                return Unit.INSTANCE;
            case 12:
                TextPresenter textPresenter = (TextPresenter) this.first;
                String fallbackText = (String) this.second;
                TextValue textValue = (TextValue) obj;
                Intrinsics.checkNotNullParameter(textValue, "it");
                // The fallback applies only when the loaded string has length 0; text made only of
                // spaces is shown as it is. The view also receives the presenter's current
                // getState().
                TextScreenView textScreenView = (TextScreenView) textPresenter.view;
                if (textScreenView != null) {
                    // Falls back to the captured text when the loaded one is empty
                    textScreenView.showText(textValue.text.length() == 0 ? fallbackText : textValue.text, textPresenter.getState());
                }
                return Unit.INSTANCE;
            case 13:
                ChapterListPresenter chapterListPresenter = (ChapterListPresenter) this.first;
                Story story3 = (Story) this.second;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "chapterList");
                // The chapter list is stored on the presenter before branching, so it is in place
                // whether or not the purchased-chapter fetch runs.
                chapterListPresenter.chapters = list2;
                // Stories with a ticket first fetch the purchased chapters for story3.id, and
                // ResultBuilderLambda kind 0 gets the story, presenter and list to finish the job.
                // Other stories show their chapters at once with null as the third argument.
                if (story3.hasTicket()) {
                    AsyncRunner.subscribe(chapterListPresenter.repository.fetchPurchasedChapters(story3.id), new ResultBuilderLambda(story3, chapterListPresenter, list2, 0));
                } else {
                    chapterListPresenter.showChapters(story3, list2, null);
                }
                return Unit.INSTANCE;
            case 14:
                vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter jalleTorPresenter = (vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter) this.first;
                String str2 = (String) this.second;
                PutChoiceNovelResponse putChoiceNovelResponse = (PutChoiceNovelResponse) obj;
                Intrinsics.checkNotNullParameter(putChoiceNovelResponse, "it");
                // The presenter's story must already be set. Otherwise the branch throws before
                // the session is touched.
                UserSession userSession = jalleTorPresenter.userSession;
                UserProfile userProfile2 = putChoiceNovelResponse.user;
                Story story4 = jalleTorPresenter.story;
                if (story4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("story");
                    throw null;
                }
                // Copies the user from the choice response into the session, passing two false
                // flags and the story title.
                userSession.updateUser(userProfile2, false, false, story4.title);
                // Reads the user back from the session, so the event carries the session's current
                // profile. Nothing is posted when it is null.
                UserProfile currentUser = jalleTorPresenter.userSession.getCurrentUser();
                if (currentUser != null) {
                    Boolean bool = Boolean.TRUE;
                    EventBusHolder eventBusHolder = EventBusHolder.instance;
                    // EventBusHolder.instance is created on first use and stored for every later
                    // caller.
                    if (eventBusHolder == null) {
                        eventBusHolder = new EventBusHolder();
                        EventBusHolder.instance = eventBusHolder;
                    }
                    // Posts an EventMessage of type 0 carrying the pair (current user, TRUE).
                    eventBusHolder.bus.post(new EventMessage(0, TuplesKt.to(currentUser, bool)));
                }
                // Opens the chapter chosen in the response, starting from the presenter's current
                // chapter and passing the captured string.
                JalleTorView.DefaultImpls.openChapter(jalleTorPresenter, jalleTorPresenter.currentChapter, putChoiceNovelResponse.novelChapter, str2, false, 8, null);
                return Unit.INSTANCE;
            case 15:
                NovelReadingPresenter novelReadingPresenter = (NovelReadingPresenter) this.first;
                String chapterKey = (String) this.second;
                ResultBuilder resultBuilder8 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder8, "$this$result");
                // Success loads chapter details for the captured key with ChapterDetailHandler
                // kind 0. Errors go to NovelReadingErrorHandler kind 1, and onComplete is left as
                // it was.
                resultBuilder8.onSuccess = new ChapterDetailHandler(novelReadingPresenter, chapterKey, 0);
                resultBuilder8.onError = new NovelReadingErrorHandler(novelReadingPresenter, 1);
                return Unit.INSTANCE;
            case 16:
                BranchReadingFinishActivity branchReadingFinishActivity = (BranchReadingFinishActivity) this.first;
                String str3 = (String) this.second;
                Bitmap bitmap = (Bitmap) obj;
                BranchReadingFinishActivity.Companion draraLioCompanion = BranchReadingFinishActivity.Companion;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                // Stores the bitmap on the activity first, then saves share images for the
                // captured string, then logs that image loading has finished.
                branchReadingFinishActivity.backgroundBitmap = bitmap;
                branchReadingFinishActivity.saveShareImages(str3);
                Logger.tree.logFormatted("IMAGE_LOADING finishing...", new Object[0]);
                return Unit.INSTANCE;
            case 17:
                ReadingScreenPresenter readingScreenPresenter = (ReadingScreenPresenter) this.first;
                String fallbackText2 = (String) this.second;
                TextValue textValue2 = (TextValue) obj;
                Intrinsics.checkNotNullParameter(textValue2, "it");
                BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) readingScreenPresenter.view;
                if (branchReadingFinishView != null) {
                    // Falls back to the captured text when the loaded one is empty
                    branchReadingFinishView.showText(textValue2.text.length() == 0 ? fallbackText2 : textValue2.text, readingScreenPresenter.getState());
                }
                return Unit.INSTANCE;
            case 18:
                ChapterSelectPresenter chapterSelectPresenter = (ChapterSelectPresenter) this.first;
                ChapterView chapterView = (ChapterView) this.second;
                ResultBuilder resultBuilder5 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder5, "$this$result");
                // Success gets both the presenter and the view. Completion and error handlers hold
                // only the chapter view.
                resultBuilder5.onSuccess = new SwitchLambda(chapterSelectPresenter, chapterView, 20);
                resultBuilder5.onComplete = new ChapterClickListener(chapterView, 21);
                resultBuilder5.onError = new ErrorCallback(chapterView, 11);
                return Unit.INSTANCE;
            case 19:
                CoverChapterPresenter coverChapterPresenter = (CoverChapterPresenter) this.first;
                Story story5 = (Story) this.second;
                // The story passed in is shown next to the captured story, with true as the third
                // argument. Nothing happens if no view is attached.
                Story selectedStory = (Story) obj;
                Intrinsics.checkNotNullParameter(selectedStory, "it");
                ChapterListView chapterListView = (ChapterListView) coverChapterPresenter.view;
                if (chapterListView != null) {
                    chapterListView.showRelatedStory(selectedStory, story5, true);
                }
                return Unit.INSTANCE;
            case 20:
                StoryCoverPresenter storyCoverPresenter2 = (StoryCoverPresenter) this.first;
                ResultBuilder resultBuilder6 = (ResultBuilder) this.second;
                Story story6 = (Story) obj;
                Intrinsics.checkNotNullParameter(story6, "it");
                StoryCoverActionView storyCoverActionView = (StoryCoverActionView) storyCoverPresenter2.view;
                if (storyCoverActionView != null) {
                    // Opens the tapped story's cover and tags it with source
                    // cover_related_contents and the captured builder's simple class name.
                    StoryCoverActionView.DefaultImpls.openStoryCover(storyCoverActionView, story6, null, new TrackingStoryCoverParam("cover_related_contents", resultBuilder6.getClass().getSimpleName()), null, false, 26, null);
                }
                return Unit.INSTANCE;
            case 21:
                StoryCoverPresenter storyCoverPresenter = (StoryCoverPresenter) this.first;
                DetailedChapter detailedChapter = (DetailedChapter) this.second;
                ResultBuilder resultBuilder9 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder9, "$this$result");
                // All three handlers are set. Success loads the captured chapter with
                // ChapterLoadHandler kind 3, and completion and error notify through kind-2
                // handlers on the same presenter.
                resultBuilder9.onSuccess = new ChapterLoadHandler(storyCoverPresenter, detailedChapter, 3);
                resultBuilder9.onComplete = new CoverCompleteNotifier(storyCoverPresenter, 2);
                resultBuilder9.onError = new CoverErrorNotifier(storyCoverPresenter, 2);
                return Unit.INSTANCE;
            case 22:
                SeriesPresenter seriesPresenter = (SeriesPresenter) this.first;
                Story story7 = (Story) this.second;
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "it");
                // Shows the loaded story list for the captured series story if a view is attached.
                // An empty list is passed through unchanged.
                StoryCallback storyCallback = (StoryCallback) seriesPresenter.view;
                if (storyCallback != null) {
                    storyCallback.showStories(story7, arrayList);
                }
                return Unit.INSTANCE;
            case 23:
                PremiumStoryPresenter premiumStoryPresenter = (PremiumStoryPresenter) this.first;
                PremiumStory premiumStory = (PremiumStory) this.second;
                // onStoryClick is optional, and a null handler makes the premium story tap do
                // nothing.
                Function1<PremiumStory, Unit> function12 = premiumStoryPresenter.onStoryClick;
                if (function12 != null) {
                    function12.invoke(premiumStory);
                }
                return Unit.INSTANCE;
            case 24:
                ((ChapterViewerPresenter) this.first).showBalloon((ChapterBalloon) this.second);
                return Unit.INSTANCE;
            case 25:
                BaseReadingFinishFragment baseReadingFinishFragment = (BaseReadingFinishFragment) this.first;
                String str4 = (String) this.second;
                Bitmap bitmap2 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap2, "it");
                // Same order as kind 16: the bitmap is stored on the fragment before the share
                // message is set from the captured string.
                baseReadingFinishFragment.shareBitmap = bitmap2;
                baseReadingFinishFragment.setShareMessage(str4);
                return Unit.INSTANCE;
            case 26:
                ReadingPresenter readingPresenter = (ReadingPresenter) this.first;
                String str5 = (String) this.second;
                ReaderView readerView = (ReaderView) readingPresenter.view;
                // Shares the captured text and tells the view whether Twitter is installed, as
                // reported by the presenter.
                if (readerView != null) {
                    readerView.shareText(str5, readingPresenter.isTwitterInstalled());
                }
                return Unit.INSTANCE;
            case 27:
                ReadingWebToonFragment readingWebToonFragment = (ReadingWebToonFragment) this.first;
                Function0 function0 = (Function0) this.second;
                ReadingWebToonFragment.Companion webToonCompanion = ReadingWebToonFragment.Companion;
                // Scrolls the webtoon content down by one pixel, then runs the optional callback.
                // A null callback leaves only the scroll.
                readingWebToonFragment.getContent().scrollBy(0, 1);
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                TopPageGenreViewHolder topPageGenreViewHolder = (TopPageGenreViewHolder) this.first;
                HomeItemBanner homeItemBanner = (HomeItemBanner) this.second;
                TopPageCallback topPageListener = topPageGenreViewHolder.callback;
                // Opens the banner's link through the genre holder's callback when one is set.
                if (topPageListener != null) {
                    topPageListener.openLink(homeItemBanner.link);
                }
                return Unit.INSTANCE;
            default:
                // Every kind outside 0 to 28 lands here. Only onSuccess is set, to
                // StoreUserHandler kind 2 holding the presenter and the captured profile.
                StorePresenter storePresenter = (StorePresenter) this.first;
                UserProfile userProfile3 = (UserProfile) this.second;
                ResultBuilder resultBuilder10 = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(resultBuilder10, "$this$result");
                resultBuilder10.onSuccess = new StoreUserHandler(storePresenter, userProfile3, 2);
                return Unit.INSTANCE;
        }
    }
}
