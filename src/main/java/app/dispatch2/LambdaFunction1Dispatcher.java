/*
 * Routes one argument to one of many bodies chosen by kind, using a single captured target whose
 * type also depends on kind. Click kinds ignore the View and call a method on an activity,
 * fragment or its presenter. Presenter kinds forward a Story, Unit or id to the attached view, and
 * drop it when the view is null. Other kinds fill in the callbacks of a ResultBuilder, or react to
 * a Long tick by clearing a loading flag or marking a dialog ready. Kinds 0, 4 and 11, and any
 * value above 27, reach the default branch, which treats target as a ChaptersListAdapter.
 */
package app.dispatch2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionPresenter;
import app.action.ActionView;

import recommend.AdvertisementPresenter;

import app.banner.BannerPresenter;
import app.banner.BannerView;

import app.bookshelf.BookshelfTicketPresenter;

import app.jalletor.callbacks.ChapterListErrorCallback;
import app.chapter.ChapterListPresenter;
import app.jalletor.callbacks.ChapterListSuccessCallback;

import app.callbacks.BillingHelper;
import app.author.ErrorCallback;

import app.chapter.BaseChapterPresenter;
import app.chapter.ChapterView;
import app.chapter.TextPresenter;
import app.chapter.screen.ChaptersListAdapter;

import app.comment.actions.CommentReportPresenter;

import app.common.PresenterAction;
import app.common.PresenterCallback;

import app.content.ContentPresenter;


import app.imagedetail.ImageBonusDetailPresenter;

import app.imageload.ViewUtils;


import popularchild.ChildLoadingDialog;

import app.model.PushSetting;
import app.model.StoreProduct;
import app.model.UserProfile;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;

import app.peep.callback.BranchStoryPresenter;
import app.peep.callback.StoryOpenTask;

import app.peep.mapper2.DtoMapperKt;

import app.prefs.AppRepository;
import app.prefs.ForwardingConsumer;


import vn.braronex.app.peep.screen.userprofile.notificationsetting.NotificationSettingPresenter;

import app.quest.actions.QuestView;

import app.remote.api.StoryApi;

import app.result.ResultBuilder;

import app.results.ResultPresenter;

import app.search.SearchSuggestPresenter;

import app.series.SeriesPresenter;

import app.storiesgenre.GenreListPresenterImpl;
import app.storiesgenre.GenreListView;

import collections.CollectionUtils;
import app.util.AsyncRunner;

import crypto.ec.StoreProductMapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import twitter4j.User;

import vn.braronex.app.peep.api.dto.PushSettingDTO;
import vn.braronex.app.peep.api.dto.PushSettingResponse;
import vn.braronex.app.peep.api.dto.StoreProductDTO;
import vn.braronex.app.peep.api.dto.StoreProductsResponse;
import vn.braronex.app.peep.api.entity.Component;
import vn.braronex.app.peep.api.entity.ComponentStory;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchasePresenter;
import vn.braronex.app.peep.screen.cashbackcampaign.CashBackCampaignActivity;
import vn.braronex.app.peep.screen.comment.CommentActivity;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.comment.CommentScreen;
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity;
import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketFragment;
import vn.braronex.app.peep.screen.novellog.NovelLogActivity;
import vn.braronex.app.peep.screen.novellog.NovelLogAdapter;
import vn.braronex.app.peep.screen.quest.QuestActivity;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import vn.braronex.app.peep.screen.searching.SearchingFragment;
import vn.braronex.app.peep.screen.series.SeriesActivity;

// Runs one of several one-argument lambda bodies, chosen by kind.
public final class LambdaFunction1Dispatcher implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The kind must match the target's runtime type, because each branch casts target without
     * checking it first.
     */
    public LambdaFunction1Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * What arg0 must be depends on kind. Every body returns Unit.INSTANCE except two: kind 1
     * returns the result of loadAccount, and kind 6 returns null when no view is attached.
     */
    @Override
    public final Object invoke(Object arg0) {
        // Only kind 6 sets this, so it stays null when that kind finds no attached screen.
        Unit notified = null;
        boolean enabled = true;
        switch (kind) {
            case 1: {
                AppRepository repository = (AppRepository) target;
                // The argument must be a non-null User, but it is only checked. The value returned
                // is whatever loadAccount yields, not Unit.
                Intrinsics.checkNotNullParameter((User) arg0, "it");
                return repository.loadAccount();
            }
            case 2: {
                BranchStoryPresenter branchStoryPresenter = (BranchStoryPresenter) target;
                Story s = (Story) arg0;
                Intrinsics.checkNotNullParameter(s, "s");
                // The 4 ms timer hops to the IO scheduler and then to the main thread, so
                // StoryOpenTask always runs on the main thread.
                Observable timer = Observable.timer(4L, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                StoryOpenTask task = new StoryOpenTask(branchStoryPresenter, s, 1);
                // The subscription is added to the presenter's disposables, so it is cancelled
                // with the presenter. Errors go to RxJava's missing-handler consumer, which
                // reports them to RxJavaPlugins.
                AsyncRunner.addTo(timer.subscribe(new ForwardingConsumer(task, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), branchStoryPresenter.disposables);
                return Unit.INSTANCE;
            }
            case 3: {
                BasePresenter actionPresenter = (ActionPresenter) target;
                Story it = (Story) arg0;
                Intrinsics.checkNotNullParameter(it, "it");
                // The view is null while the presenter is detached. In that case the story is
                // dropped and nothing opens.
                ActionView actionView = (ActionView) actionPresenter.view;
                if (actionView != null) {
                    actionView.openStory(it);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MvpActivity activity = (CashBackCampaignActivity) target;
                View view = (View) arg0;
                // touches the class so it is initialized
                int marker = CashBackCampaignActivity.initMarker;
                // The clicked View is not used. Any click refreshes the activity.
                activity.refresh();
                return Unit.INSTANCE;
            }
            case 6: {
                BasePresenter commentPresenter = (CommentPresenter) target;
                // This is the notify step in the comment reload chain built by
                // LambdaFunction0Dispatcher kind 2.
                Intrinsics.checkNotNullParameter((Unit) arg0, "it");
                CommentScreen commentScreen = (CommentScreen) commentPresenter.view;
                if (commentScreen != null) {
                    commentScreen.notifyAdapterChanged();
                    notified = Unit.INSTANCE;
                }
                // Null when the screen is detached, otherwise Unit.INSTANCE.
                return notified;
            }
            case 7: {
                Activity commentActivity = (CommentActivity) target;
                View view = (View) arg0;
                int marker = CommentActivity.initMarker;
                commentActivity.finish();
                return Unit.INSTANCE;
            }
            case 8: {
                CommentReportPresenter commentReportPresenter = (CommentReportPresenter) target;
                Long it = (Long) arg0;
                // The Long from the timer is ignored. Its arrival alone ends the loading state.
                commentReportPresenter.isLoading = false;
                return Unit.INSTANCE;
            }
            case 9: {
                SearchSuggestPresenter searchSuggestPresenter = (SearchSuggestPresenter) target;
                ((Integer) arg0).intValue();
                searchSuggestPresenter.reload();
                return Unit.INSTANCE;
            }
            case 10: {
                MvpActivity imageBonusDetailActivity = (ImageBonusDetailActivity) target;
                View view = (View) arg0;
                int marker = ImageBonusDetailActivity.initMarker;
                ((ImageBonusDetailPresenter) imageBonusDetailActivity.getPresenter()).onClick();
                return Unit.INSTANCE;
            }
            case 12: {
                BaseFragment bookshelfTicketFragment = (BookshelfTicketFragment) target;
                View view = (View) arg0;
                ((BookshelfTicketPresenter) bookshelfTicketFragment.getPresenter()).onClick();
                return Unit.INSTANCE;
            }
            case 13: {
                ContentPresenter contentPresenter = (ContentPresenter) target;
                ResultBuilder result = (ResultBuilder) arg0;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                // The builder receives success and error handlers tied to the content presenter,
                // and onComplete is left untouched.
                result.onSuccess = new PresenterCallback(contentPresenter, 9);
                result.onError = new ErrorCallback(contentPresenter, 14);
                return Unit.INSTANCE;
            }
            case 14: {
                NovelLogActivity novelLogActivity = (NovelLogActivity) target;
                Long it = (Long) arg0;
                // Without an adapter this does nothing, and the list stays in whatever visibility
                // state it had.
                if (novelLogActivity.adapter != null) {
                    RecyclerView recyclerView = novelLogActivity.getRecyclerView();
                    NovelLogAdapter novelLogAdapter = novelLogActivity.adapter;
                    Intrinsics.checkNotNull(novelLogAdapter);
                    // This scrolls to the last item; for example, with 5 items it scrolls to
                    // position 4. The list is made visible only after the scroll.
                    recyclerView.scrollToPosition(novelLogAdapter.getItemCount() - 1);
                    ViewUtils.makeVisible(novelLogActivity.getRecyclerView());
                }
                return Unit.INSTANCE;
            }
            case 15: {
                NotificationSettingPresenter pushSettingPresenter = (NotificationSettingPresenter) target;
                PushSettingResponse response = (PushSettingResponse) arg0;
                Intrinsics.checkNotNullParameter(response, "it");
                PushSettingDTO settings = response.getSettings();
                // A response without settings changes nothing on screen. Settings also go unshown
                // when no view is attached.
                if (settings != null) {
                    PushSetting setting = DtoMapperKt.toPushSetting(settings);
                    if (pushSettingPresenter.view != null) {
                        pushSettingPresenter.view.showSettings(setting);
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ChildLoadingDialog dialog = (ChildLoadingDialog) target;
                Long l = (Long) arg0;
                // The Long tick is only a signal, and afterwards the dialog is marked ready.
                dialog.isReady = true;
                return Unit.INSTANCE;
            }
            case 17: {
                BasePresenter bannerPresenter = (BannerPresenter) target;
                Story it = (Story) arg0;
                Intrinsics.checkNotNullParameter(it, "it");
                BannerView bannerView = (BannerView) bannerPresenter.view;
                if (bannerView != null) {
                    bannerView.openStory(it);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                MvpActivity questActivity = (QuestActivity) target;
                View view = (View) arg0;
                int marker = QuestActivity.initMarker;
                ((QuestView) questActivity.getPresenter()).openUrl("https://app.example/news/quest-update");
                return Unit.INSTANCE;
            }
            case 19: {
                Function1 onStageClick = (Function1) target;
                Quest quest = (Quest) arg0;
                // Wraps another Function1. The quest is forwarded unchanged, and the inner result is
                // discarded in favour of Unit.INSTANCE.
                Intrinsics.checkNotNullParameter(quest, "quest");
                onStageClick.invoke(quest);
                return Unit.INSTANCE;
            }
            case 20: {
                AdvertisementPresenter advertisementPresenter = (AdvertisementPresenter) target;
                Long it = (Long) arg0;
                // This matches kind 8: the timer tick only clears the advertisement presenter's
                // loading flag.
                advertisementPresenter.isLoading = false;
                return Unit.INSTANCE;
            }
            case 21: {
                SearchingFragment searchingFragment = (SearchingFragment) target;
                View view = (View) arg0;
                int marker = SearchingFragment.initMarker;
                // The text is cleared first, then the search state is reset, both on the same
                // fragment.
                searchingFragment.clearSearchText();
                searchingFragment.resetSearchState();
                return Unit.INSTANCE;
            }
            case 22: {
                MvpActivity seriesActivity = (SeriesActivity) target;
                View view = (View) arg0;
                int marker = SeriesActivity.initMarker;
                ((SeriesPresenter) seriesActivity.getPresenter()).clearReadHistory();
                return Unit.INSTANCE;
            }
            case 23: {
                BasePresenter genreListPresenterImpl = (GenreListPresenterImpl) target;
                Story it = (Story) arg0;
                Intrinsics.checkNotNullParameter(it, "it");
                GenreListView genreListView = (GenreListView) genreListPresenterImpl.view;
                if (genreListView != null) {
                    // The view is told the story's favourite state changed, and only when a view
                    // is attached.
                    genreListView.showFavoriteChanged(it);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ResultPresenter resultPresenter = (ResultPresenter) target;
                ResultBuilder result2 = (ResultBuilder) arg0;
                Intrinsics.checkNotNullParameter(result2, "$this$result");
                // Success and completion handlers are set but onError is not, so the builder keeps
                // whatever error handler it already had.
                result2.onSuccess = new PresenterAction(resultPresenter, 21);
                result2.onComplete = new FinishCallback(resultPresenter, 6);
                return Unit.INSTANCE;
            }
            case 25: {
                BasePresenter baseChapterPresenter = (BaseChapterPresenter) target;
                // Unlike most kinds, a null id is allowed here and simply skipped. The cast still
                // requires an Integer when the id is present.
                Number id = (Integer) arg0;
                if (id != null) {
                    int intValue = id.intValue();
                    ChapterView chapterView = (ChapterView) baseChapterPresenter.view;
                    if (chapterView != null) {
                        chapterView.showChapter(intValue);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                TextPresenter textPresenter = (TextPresenter) target;
                ResultBuilder result3 = (ResultBuilder) arg0;
                Intrinsics.checkNotNullParameter(result3, "$this$result");
                // Only onSuccess is replaced. The other callbacks of the builder stay as they
                // were.
                result3.onSuccess = new PresenterCallback(textPresenter, 18);
                return Unit.INSTANCE;
            }
            case 27: {
                ChapterListPresenter chapterListPresenter = (ChapterListPresenter) target;
                ResultBuilder result4 = (ResultBuilder) arg0;
                Intrinsics.checkNotNullParameter(result4, "$this$result");
                // Both handlers share the chapter list presenter and the same tag, 1.
                result4.onSuccess = new ChapterListSuccessCallback(chapterListPresenter, 1);
                result4.onError = new ChapterListErrorCallback(chapterListPresenter, 1);
                return Unit.INSTANCE;
            }
            default: {
                // This branch is reached for kinds 0, 4, 11 and any kind above 27. With no click
                // callback set, the click is ignored.
                ChaptersListAdapter chaptersListAdapter = (ChaptersListAdapter) target;
                View view = (View) arg0;
                Function0<Unit> callback = chaptersListAdapter.clickCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
