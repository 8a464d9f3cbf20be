/*
 * Bundles twenty-eight one-argument callbacks behind a single Function1 whose int tag picks the
 * body that invoke runs. Each branch casts the two captured objects and the argument to the types
 * it expects. It then builds a serial descriptor, attaches success, error, error-code or
 * completion handlers to a result builder, reacts to a click, or updates presenter and view state
 * from a response. Three branches post on a shared event bus holder that is created on first use.
 * Every branch returns Unit, and a non-null object of the wrong type for the tag fails at its cast
 * with a ClassCastException.
 */
package app.lambda;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;

import vn.braronex.app.peep.PeepApp;
import vn.braronex.app.peep.api.entity.CM0YenStatus;
import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.api.entity.Question;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.push.TrampolineActivity;
import vn.braronex.app.peep.screen.cashbackcampaign.CashBackCampaignActivity;
import vn.braronex.app.peep.screen.home.BannerViewHolder;
import vn.braronex.app.peep.screen.home.RecommendGenreViewHolder;
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment;
import vn.braronex.app.peep.screen.store.StoreFragment;
import vn.braronex.app.peep.screen.story.base.cover.BaseCoverStoryFragment;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment;
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity;
import vn.braronex.app.peep.screen.story.comic.reading.ComicAdapter;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;
import vn.braronex.app.peep.screen.story.readingfinish.comment.CommentReadingFinishAdapter;

/** One-argument function shared by many call sites; {@code tag} selects which body {@link #invoke} runs. */
public final class SwitchLambda implements kotlin.jvm.functions.Function1 {
    public final int tag;
    public final Object first;
    public final Object second;

    public SwitchLambda(Object first, Object second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Tags 0 to 26 have their own branches; every other value, negative ones included, falls to
     * the default branch.
     */
    @Override
    public final Object invoke(Object value) {
        int kind = tag;
        // nullString supplies the missing story id in case 18, and zeroValue is the false side of
        // the length tests in cases 12, 14, 20 and 24.
        String nullString = null;
        int minusOne = -1;
        int zeroValue = 0;
        switch (kind) {
            // Builds a two-element class descriptor for a key/value pair. "key" is added first, so
            // it gets element index 0, and "value" gets index 1. Each element takes its descriptor
            // from the matching captured serializer, has an empty annotation list and is marked
            // non-optional.
            case 0:
                {
                    KSerializer keySerializer = (KSerializer) first;
                    KSerializer valueSerializer = (KSerializer) second;
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) value;
                    // The Kotlin parameter check throws NullPointerException naming the receiver
                    // when builder is null; the same check guards the argument in the other
                    // builder and response branches.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    builder.element("key", keySerializer.getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                    builder.element("value", valueSerializer.getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                    return kotlin.Unit.INSTANCE;
                }
            // Only the success handler is set, and it is a dispatcher that captures the activity
            // and the message with its own tag 1; error paths are left as they were.
            case 1:
                {
                    TrampolineActivity activity = (TrampolineActivity) first;
                    String message = (String) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    int requestCode = TrampolineActivity.requestCode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.callbacks3.LambdaDispatcher(activity, message, 1);
                    return kotlin.Unit.INSTANCE;
                }
            // Handles a bulk purchase response, where story and user are checked separately and
            // either may be absent. The purchase option is read from the IntRef when this runs,
            // not when the lambda was built, so it reflects the last value written to it. For
            // example, an option set to 3 after construction reaches onPurchased as 3.
            case 2:
                {
                    vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchasePresenter presenter = (vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchasePresenter) first;
                    kotlin.jvm.internal.Ref.IntRef option = (kotlin.jvm.internal.Ref.IntRef) second;
                    app.model.BuyBulkResponse response = (app.model.BuyBulkResponse) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                    Story story = response.story;
                    if (story != null) {
                        app.listeners.BulkPurchaseState state = presenter.view;
                        if (state != null) {
                            state.onPurchased(story, option.element);
                        }
                    }
                    app.model.UserProfile profile = response.user;
                    if (profile != null) {
                        // The view hears about the purchased story before the account is updated.
                        // The profile goes through the repository's defaults helper together with
                        // the presenter's bulk key.
                        app.remote.api.AccountApi.AccountApiDefaults.update(presenter.appRepository, profile, false, false, presenter.bulkKey, 4, null);
                        Boolean flag = Boolean.FALSE;
                        // The holder is created on first use and stored in the static field, so
                        // later posts here and in cases 6 and 18 reuse the same bus.
                        app.event.EventBusHolder holder = app.event.EventBusHolder.instance;
                        if (holder == null) {
                            holder = new app.event.EventBusHolder();
                            app.event.EventBusHolder.instance = holder;
                        }
                        // Message code 0 carries the profile paired with false; case 18 posts the
                        // same code paired with true.
                        app.event.EventMessage message = new app.event.EventMessage(0, kotlin.TuplesKt.to(profile, flag));
                        holder.bus.post(message);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Click handler: the clicked view is ignored, and the captured banner is passed on
            // only when the holder has a callback set.
            case 3:
                {
                    BannerViewHolder holder = (BannerViewHolder) first;
                    app.model.HomeItemBanner banner = (app.model.HomeItemBanner) second;
                    View view = (View) value;
                    vn.braronex.app.peep.screen.home.RecommendAdapter.RecommendGenreCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onBannerClick(banner);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Click handler that passes the genre's view-all path, not the genre itself, to the
            // holder's callback when one is set.
            case 4:
                {
                    RecommendGenreViewHolder holder = (RecommendGenreViewHolder) first;
                    app.model.GenreRecommend genre = (app.model.GenreRecommend) second;
                    View view = (View) value;
                    vn.braronex.app.peep.screen.home.RecommendAdapter.RecommendGenreCallback callback = holder.callback;
                    if (callback != null) {
                        callback.onViewAllClick(genre.viewAllPath);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Logs a story from the user's list screens, but only while the presenter has a view.
            // A null captured source is replaced from the log type: type 1 gives "mylist_mylist",
            // and any other type gives "mylist_read_history". A non-null source is passed through
            // unchanged.
            case 5:
                {
                    vn.braronex.app.peep.screen.log.LogPresenter logger = (vn.braronex.app.peep.screen.log.LogPresenter) first;
                    String source = (String) second;
                    Story story = (Story) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(story, "it");
                    app.peep.listener.HistoryView view = (app.peep.listener.HistoryView) logger.view;
                    if (view != null) {
                        if (source == null) {
                            if (logger.getLogType() == 1) {
                                source = "mylist_mylist";
                            } else {
                                source = "mylist_read_history";
                            }
                        }
                        view.logStory(story, source);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Posts message code 2 with no payload, then adds the captured story to the history
            // view if there is one. The repository's badge count is lowered by one whether or not
            // a view exists; for example, a count of 3 becomes 2.
            case 6:
                {
                    vn.braronex.app.peep.screen.log.LogPresenter logger = (vn.braronex.app.peep.screen.log.LogPresenter) first;
                    Story story = (Story) second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
                    app.event.EventBusHolder holder = app.event.EventBusHolder.instance;
                    if (holder == null) {
                        holder = new app.event.EventBusHolder();
                        app.event.EventBusHolder.instance = holder;
                    }
                    app.event.EventMessage message = new app.event.EventMessage(2, null);
                    holder.bus.post(message);
                    app.peep.listener.HistoryView view = (app.peep.listener.HistoryView) logger.view;
                    if (view != null) {
                        view.addToHistory(story);
                    }
                    app.remote.api.AccountApi api = logger.appRepository;
                    api.setCount(api.getBadgeCount() - 1);
                    return kotlin.Unit.INSTANCE;
                }
            // Attaches a success handler that captures the presenter and the list, and an error
            // handler built with tag 5; no error-code or completion handler is set.
            case 7:
                {
                    app.quest.actions.QuestPresenter presenter = (app.quest.actions.QuestPresenter) first;
                    List list = (List) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.callbacks3.ResultLambda(presenter, list, 7);
                    builder.onError = new app.author.ErrorCallback(presenter, 5);
                    return kotlin.Unit.INSTANCE;
                }
            // Click handler that casts the fragment's presenter to the recommend presenter and
            // asks it to show the captured advertisement.
            case 8:
                {
                    app.mvp.BaseFragment fragment = (RecommendStoryFragment) first;
                    DetailAdvertisement advertisement = (DetailAdvertisement) second;
                    View view = (View) value;
                    int zero = RecommendStoryFragment.zero;
                    ((recommend.RecommendPresenter) fragment.getPresenter()).showAdvertisement(advertisement);
                    return kotlin.Unit.INSTANCE;
                }
            // Sets only the error-code handler, which captures the presenter and the
            // advertisement; success and plain error handling are left as they were.
            case 9:
                {
                    recommend.AdvertisementPresenter presenter = (recommend.AdvertisementPresenter) first;
                    DetailAdvertisement advertisement = (DetailAdvertisement) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onErrorCode = new app.callbacks3.ResultLambda(presenter, advertisement, 8);
                    return kotlin.Unit.INSTANCE;
                }
            // Opens the cashback campaign screen with the captured title and message as
            // "key_title" and "key_message" extras. The launch goes through the current activity,
            // and nothing starts when there is no current activity or it is not an MvpActivity.
            // The Long argument is cast but its value is not used.
            case 10:
                {
                    String title = (String) first;
                    String message = (String) second;
                    Long timestamp = (Long) value;
                    StoreFragment.Companion companion = StoreFragment.companion;
                    PeepApp app = PeepApp.instance;
                    Activity activity = PeepApp.getCurrentActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, CashBackCampaignActivity.class);
                        intent.putExtra("key_title", title);
                        intent.putExtra("key_message", message);
                        MvpActivity mvpActivity;
                        if (activity instanceof MvpActivity) {
                            mvpActivity = (MvpActivity) activity;
                        } else {
                            mvpActivity = null;
                        }
                        if (mvpActivity != null) {
                            mvpActivity.startIntent(intent, null);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // The argument must be an Integer or the cast fails, though its value is not read. The
            // share message is sent to the purchase view together with whether the package
            // "com.twitter.android" is enabled, and nothing happens when the presenter has no
            // view.
            case 11:
                {
                    app.mvp.BasePresenter presenter = (app.story.reader.PurchasePresenter) first;
                    String message = (String) second;
                    ((Integer) value).intValue();
                    app.story.reader.PurchaseView view = (app.story.reader.PurchaseView) presenter.view;
                    if (view != null) {
                        view.shareToTwitter(message, app.util.AppUtils.isAppEnabled(presenter.context, "com.twitter.android"));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Cover click: a non-empty cover URL plays the cover animation, and an empty URL
            // reports a story error with the title through the cover view's defaults helper. For
            // example, an empty URL string takes the error path.
            case 12:
                {
                    Story story = (Story) first;
                    BaseCoverStoryFragment fragment = (BaseCoverStoryFragment) second;
                    View view = (View) value;
                    int defaultValue = BaseCoverStoryFragment.DEFAULT_VALUE;
                    // The ternary reduces to a length-greater-than-zero test; the same form is
                    // used in cases 14 and 24.
                    if ((story.coverImage.url.length() > 0 ? 1 : zeroValue) != 0) {
                        fragment.showAnimationCover(story.coverImage);
                    } else {
                        vn.braronex.app.peep.screen.story.base.cover.StoryCoverView.StoryCoverViewDefaults.showStoryError(fragment.getPresenter(), story.title, null, 2, null);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Wires three handlers: success and error-code both capture the presenter and the
            // text, and completion captures only the presenter.
            case 13:
                {
                    app.chapter.TextPresenter presenter = (app.chapter.TextPresenter) first;
                    String text = (String) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.callbacks3.ResultLambda(presenter, text, 12);
                    builder.onErrorCode = new app.peep.callback.StoryActionHandler(presenter, text, 6);
                    builder.onComplete = new app.dispatch2.LambdaActionRunner(presenter, 20);
                    return kotlin.Unit.INSTANCE;
                }
            // Same cover test as case 12, but an empty cover URL calls showFailure with the story
            // title directly on the fragment's presenter.
            case 14:
                {
                    Story story = (Story) first;
                    JalleTorStoryNovelFragment fragment = (JalleTorStoryNovelFragment) second;
                    View view = (View) value;
                    int defaultCode = JalleTorStoryNovelFragment.DEFAULT_CODE;
                    if ((story.coverImage.url.length() > 0 ? 1 : zeroValue) != 0) {
                        fragment.showAnimationCover(story.coverImage);
                    } else {
                        fragment.getPresenter().showFailure(story.title);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Success starts a chapter handler that captures the chapter, while completion and
            // error go to screen-dismiss and error-dialog actions built with tag 3.
            case 15:
                {
                    vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter presenter = (vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter) first;
                    DetailedChapter chapter = (DetailedChapter) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.jalletor.callbacks.ChapterDownloadLambda(presenter, chapter, 0);
                    builder.onComplete = new app.jalletor.callbacks.ScreenDismissAction(presenter, 3);
                    builder.onError = new app.jalletor.callbacks.ErrorDialogCallback(presenter, 3);
                    return kotlin.Unit.INSTANCE;
                }
            // Click handler that casts the activity's presenter and hands it the captured story.
            case 16:
                {
                    MvpActivity activity = (BranchNovelReadingFinishActivity) first;
                    Story story = (Story) second;
                    View view = (View) value;
                    int defaultIndex = BranchNovelReadingFinishActivity.DEFAULT_INDEX;
                    ((app.chapter.actions.FinishPresenterApi) activity.getPresenter()).onStoryReady(story);
                    return kotlin.Unit.INSTANCE;
                }
            // The chapter item is stored on the presenter before showPublishedDate is called, and
            // a present story takes the item's last chapter. A null story skips only the copy, so
            // the date is still shown.
            case 17:
                {
                    app.chapter.actions.NovelReadingPresenter presenter = (app.chapter.actions.NovelReadingPresenter) first;
                    Story story = (Story) second;
                    app.model.ChapterItem chapterItem = (app.model.ChapterItem) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapterItem, "it");
                    presenter.period = chapterItem;
                    if (story != null) {
                        story.lastChapter = chapterItem.lastChapter;
                    }
                    presenter.showPublishedDate();
                    return kotlin.Unit.INSTANCE;
                }
            // Updates the account from the response's user through the defaults helper. It then
            // reads the account back from the repository and posts code 0 with true only when that
            // account is non-null. Finally it shows the finish screen with the presenter's
            // detailed chapter, the response's novel chapter and the captured title.
            case 18:
                {
                    app.chapter.actions.NovelReadingPresenter presenter = (app.chapter.actions.NovelReadingPresenter) first;
                    String title = (String) second;
                    app.model.PutChoiceNovelResponse response = (app.model.PutChoiceNovelResponse) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                    app.remote.api.AccountApi api = presenter.appRepository;
                    app.model.UserProfile profile = response.user;
                    Story story = presenter.story;
                    // The story id is passed when the presenter has a story; otherwise null is
                    // passed.
                    app.remote.api.AccountApi.AccountApiDefaults.update(api, profile, false, false, story != null ? story.id : nullString, 6, null);
                    app.model.UserProfile account = presenter.appRepository.getAccount();
                    if (account != null) {
                        Boolean flag = Boolean.TRUE;
                        app.event.EventBusHolder holder = app.event.EventBusHolder.instance;
                        if (holder == null) {
                            holder = new app.event.EventBusHolder();
                            app.event.EventBusHolder.instance = holder;
                        }
                        app.event.EventMessage message = new app.event.EventMessage(0, kotlin.TuplesKt.to(account, flag));
                        holder.bus.post(message);
                    }
                    app.chapter.actions.FinishScreen view = (app.chapter.actions.FinishScreen) presenter.view;
                    if (view != null) {
                        view.showFinish(presenter.detailedChapter, response.novelChapter, title);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Shows the finish screen with the argument chapter and the captured question's text,
            // skipped when the presenter has no view.
            case 19:
                {
                    app.chapter.actions.NovelReadingPresenter presenter = (app.chapter.actions.NovelReadingPresenter) first;
                    Question question = (Question) second;
                    NovelChapter chapter = (NovelChapter) value;
                    app.chapter.actions.FinishScreen view = (app.chapter.actions.FinishScreen) presenter.view;
                    if (view != null) {
                        view.showFinish(presenter.detailedChapter, chapter, question.text);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // The argument is a pair of a chapter item and a yen status. The story and the chapter
            // list are late-initialized properties, so reaching either before it is set throws
            // UninitializedPropertyAccessException. The status, the reward data and the last
            // chapter are all written before the view is updated.
            case 20:
                {
                    app.chapter.screen.ChapterListPresenter presenter = (app.chapter.screen.ChapterListPresenter) first;
                    app.chapter.screen.ChapterView view = (app.chapter.screen.ChapterView) second;
                    kotlin.Pair pair = (kotlin.Pair) value;
                    app.model.ChapterItem item = (app.model.ChapterItem) pair.getFirst();
                    CM0YenStatus yenStatus = (CM0YenStatus) pair.getSecond();
                    Story story = presenter.story;
                    if (story == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    story.cm0YenStatus = yenStatus;
                    presenter.rewardData = item;
                    story.lastChapter = item.lastChapter;
                    int chapterIndex = presenter.chapterIndex;
                    String keyword = presenter.keyword;
                    ArrayList<ChapterListItem> chapterList = presenter.chapterList;
                    if (chapterList == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapterList");
                        throw null;
                    }
                    // An empty publishedAt string passes 0L as the time. Any other string is
                    // parsed by the date formatter and passed as epoch milliseconds; for example,
                    // "" yields 0.
                    view.showStoryInfo(story, chapterIndex, keyword, chapterList, (item.publishedAt.length() == 0 ? 1 : zeroValue) != 0 ? 0L : app.peep.mapper.DateFormatter.parse(item.publishedAt, null, 2).getTime());
                    return kotlin.Unit.INSTANCE;
                }
            // Wires success with the captured chapter, completion as a story refresh, and error as
            // an action callback built with tag 3.
            case 21:
                {
                    app.chapter.screen.ChapterListPresenter presenter = (app.chapter.screen.ChapterListPresenter) first;
                    DetailedChapter chapter = (DetailedChapter) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.peep.callback.StoryActionHandler(presenter, chapter, 13);
                    builder.onComplete = new app.chapter.screen.StoryRefreshAction(presenter, 1);
                    builder.onError = new app.author.ActionCallback(presenter, 3);
                    return kotlin.Unit.INSTANCE;
                }
            // Retry click: reloads the captured image URL into the holder's photo view. Both
            // layouts are late-initialized, so reaching either before it is set throws instead of
            // loading.
            case 22:
                {
                    ComicAdapter.ComicViewHolder holder = (ComicAdapter.ComicViewHolder) first;
                    String imageUrl = (String) second;
                    View view = (View) value;
                    PhotoView photoView = holder.getPhotoView();
                    View layoutLoading = holder.layoutLoading;
                    if (layoutLoading == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutLoading");
                        throw null;
                    }
                    View layoutError = holder.layoutError;
                    if (layoutError == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutError");
                        throw null;
                    }
                    holder.loadImage(photoView, layoutLoading, layoutError, imageUrl);
                    return kotlin.Unit.INSTANCE;
                }
            // The argument is an error code. Only 404 is handled, by treating the story as loaded
            // with an empty chapter list and a null third value; every other code does nothing
            // here.
            case 23:
                {
                    app.chapter2.ChapterListPresenter presenter = (app.chapter2.ChapterListPresenter) first;
                    Story story = (Story) second;
                    if (((Integer) value).intValue() == 404) {
                        presenter.onStoryLoaded(story, new ArrayList<>(), null);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Mirrors case 12, but an empty cover URL goes through the error helper of this
            // package's StoryCoverView.
            case 24:
                {
                    Story story = (Story) first;
                    CoverStoryFragment fragment = (CoverStoryFragment) second;
                    View view = (View) value;
                    int placeholder = CoverStoryFragment.placeholder;
                    if ((story.coverImage.url.length() > 0 ? 1 : zeroValue) != 0) {
                        fragment.showAnimationCover(story.coverImage);
                    } else {
                        vn.braronex.app.peep.screen.story.cover.StoryCoverView.StoryCoverViewDefaults.showStoryError(fragment.getPresenter(), story.title, null, 2, null);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Success builds a result handler that captures the novel chapter with tag 22, and
            // errors go to the cover error reporter with tag 0.
            case 25:
                {
                    vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter presenter = (vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter) first;
                    NovelChapter chapter = (NovelChapter) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.peep.callback.StoryResultLambda(presenter, chapter, 22);
                    builder.onError = new app.chapter2.CoverErrorReporter(presenter, 0);
                    return kotlin.Unit.INSTANCE;
                }
            // Success builds a read-status handler for the detailed chapter, and errors go to the
            // same reporter class with tag 1.
            case 26:
                {
                    vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter presenter = (vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter) first;
                    DetailedChapter chapter = (DetailedChapter) second;
                    app.result.ResultBuilder builder = (app.result.ResultBuilder) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new app.chapter2.ReadStatusHandler(presenter, chapter, 0);
                    builder.onError = new app.chapter2.CoverErrorReporter(presenter, 1);
                    return kotlin.Unit.INSTANCE;
                }
            // Click handler for tags 27 and up and for negative tags. The clicked view is ignored,
            // and the captured comment is passed to the captured callback, whose result is
            // discarded.
            default:
                {
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) first;
                    Comment comment = (Comment) second;
                    View view = (View) value;
                    callback.invoke(comment);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
