/*
 * Runs one single-argument callback whose behaviour is picked by type: types 0 to 21 each have
 * their own branch, and every other value is a tab-scroll handler. target and argument are
 * captured when the handler is built, and value arrives with each invoke call. Many branches take
 * a ResultBuilder as value and set its onSuccess, onError or onComplete to lambdas bound to the
 * same presenter, so a later async result comes back to it. Other branches forward a click or a
 * loaded object to a view, adapter or presenter. Each branch casts target, argument and value to
 * its own classes, so the caller must pair them with the right type.
 */
package app.peep.callback;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;

import binding.DailyBonusBinding;

import branch.BranchPresenter;
import branch.ChapterErrorLambda;
import branch.ChapterFinishLambda;
import branch.ChapterSuccessLambda;
import branch.QuestionErrorLambda;

import app.chapter.screen.ChapterPresenter;
import app.chapter.screen.ChapterListPresenter;
import app.chapter.screen.ChapterView;

import com.android.billingclient.api.Purchase;

import comments.CommentActionLambda;

import app.tasks.PresenterLambda;

import dialog.BaseBonusView;
import dialog.BasicDialog;
import dialog.DailyBonusView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.event.EventBusHolder;
import app.event.EventMessage;

import reader.ReadingFinishPresenter;

import app.lambda.FinishAction;

import app.callbacks3.ResultLambda;
import vn.braronex.app.peep.screen.toppage.TopPageView;

import java.util.List;

import lambdas.BoundLambda;

import io.reactivex.Single;

import menu.MenuItemHolder;

import model.MenuEntry;
import model.RestoreStatus;

import picker.PickerPresenter;
import picker.PickerView;

import purchase.PurchaseSuccessLambda;

import kotlin.Unit;

import reading.BranchFinishPresenter;
import reading.DialogDismissListener;
import reading.ReadingOptionPresenter;
import reading.ReadingOptionView;

import app.result.ResultBuilder;

import kotlin.collections.CollectionsKt;

import app.util.AsyncRunner;

import app.account.StorePresenter;

import stories.StoryLambda;

import storyactions.QuestionResultLambda;
import app.peep.callback.StoryResultLambda;

import app.storylist.StoryListPresenter;

import storystart.StartStoryPresenter;
import storystart.StartStoryView;

import app.autotap.AdDisplayMode;

import app.chapter.TextPresenter;

import app.imageload.ViewExtKt;

import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse;
import vn.braronex.app.peep.api.dto.ReceiptDTO;
import vn.braronex.app.peep.api.dto.ReceiptHashDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon;
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonContent;
import vn.braronex.app.peep.api.entity.ChapterNovelBalloonSoundEffect;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.OtherTypeStories;
import vn.braronex.app.peep.api.entity.Question;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchasePresenter;
import vn.braronex.app.peep.screen.series.ChapterListAdapter;
import vn.braronex.app.peep.screen.story.autotap.AutoTapController;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.story.branchreadingfinish.BranchReadingFinishActivity;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryAdapter;
import vn.braronex.app.peep.screen.userprofile.commenthistory.CommentHistoryPresenter;
import vn.braronex.app.peep.view.ImageDetailDialog;
import vn.braronex.app.peep.view.LayoutViewNovel;
import vn.braronex.app.peep.view.RecyclerTabLayout;
import timber.log.Timber;
import com.google.firebase.inappmessaging.model.Action;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Single-argument callback whose behaviour is selected by {@code type}.
 */
public final class StoryActionHandler implements Function1 {
    /**
     * Fixed at construction. It decides how target, argument and value are cast in invoke.
     */
    public final int type;
    /**
     * The object acted on: usually a presenter, but also a view, adapter, fragment, activity or a
     * Function0, depending on type.
     */
    public final Object target;
    /**
     * Extra data captured with target, such as a Story, chapter, text or purchase. The default
     * branch uses it as the ViewPager.
     */
    public final Object argument;

    public StoryActionHandler(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int currentType = type;
        // Defaults for the sound call in type 21: no loop and no URL, unless the balloon's effect
        // supplies them.
        boolean loop = false;
        String soundUrl = null;
        switch (currentType) {
            case 0:
                {
                    StoryPresenter presenter = (StoryPresenter) target;
                    Story story = (Story) argument;
                    // The loaded list is only null-checked. The story is reloaded from the
                    // repository instead.
                    Intrinsics.checkNotNullParameter((List) value, "it");
                    // The subscription is added to presenter.disposables, so clearing them cancels
                    // this load. StoryProgressHandler type 0 installs this branch as a success
                    // callback.
                    AsyncRunner.addTo(AsyncRunner.subscribeResult(presenter.repository.loadStory(story), new StoryLambda(presenter, 3)), presenter.disposables);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BulkPurchasePresenter presenter = (BulkPurchasePresenter) target;
                    Ref.IntRef ref = (Ref.IntRef) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // The same IntRef is handed to the success lambda, so the count it holds is
                    // shared by reference with whatever filled it.
                    builder.onSuccess = new BoundLambda(presenter, ref, 2);
                    builder.onComplete = new FinishAction(presenter, 5);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MenuItemHolder holder = (MenuItemHolder) target;
                    MenuEntry entry = (MenuEntry) argument;
                    // Forwards the tapped entry to the holder's click function unchanged. The
                    // call's own value is unused.
                    holder.onClick.invoke(entry);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Story story = (Story) argument;
                    BasePresenter presenter = (StartStoryPresenter) target;
                    Intrinsics.checkNotNullParameter((Story) value, "it");
                    int seriesId = story.id;
                    // The bus holder is created lazily on first use and stored in the static
                    // instance, so later calls post to the same bus.
                    EventBusHolder bus = EventBusHolder.instance;
                    if (bus == null) {
                        bus = new EventBusHolder();
                        EventBusHolder.instance = bus;
                    }
                    // Event code 3 carries the series id and true, for example [42, true] for a
                    // story with id 42.
                    EventMessage message = new EventMessage(3, CollectionsKt.listOf(seriesId, Boolean.TRUE));
                    bus.bus.post(message);
                    // The flag is set on the captured Story before the view is told, so anything
                    // that reads it during onStoryStarted sees true.
                    story.startStory = true;
                    String log = "showStory " + story.title;
                    Object[] args = new Object[0];
                    Timber.d(log, args);
                    StartStoryView view = (StartStoryView) presenter.view;
                    if (view != null) {
                        view.onStoryStarted();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ChapterListAdapter adapter = (ChapterListAdapter) target;
                    ChapterListItem item = (ChapterListItem) argument;
                    ChapterListAdapter.ChapterClickListener listener = adapter.getListener();
                    if (listener != null) {
                        // The adapter's series id goes with the item. Without a listener the click
                        // does nothing.
                        listener.onChapterItemClicked(adapter.series.id, item);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    TextPresenter presenter = (TextPresenter) target;
                    String text = (String) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // The text is bound into both the success and error lambdas, so either outcome
                    // knows which text the request was for.
                    builder.onSuccess = new TextActionHandler(presenter, text, 8);
                    builder.onError = new BoundLambda(presenter, text, 11);
                    builder.onComplete = new FinishAction(presenter, 16);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    PickerPresenter presenter = (PickerPresenter) target;
                    String text = (String) argument;
                    PickerView view = (PickerView) presenter.view;
                    if (view != null) {
                        // The view gets the captured text together with the value the presenter
                        // reports as picked at this moment.
                        view.onPicked(text, presenter.getPickedValue());
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    BranchPresenter presenter = (BranchPresenter) target;
                    Story story = (Story) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Only onSuccess is set here. Error and completion stay as the builder has
                    // them.
                    builder.onSuccess = new StoryResultLambda(presenter, story, 13);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    JalleTorPresenter presenter = (JalleTorPresenter) target;
                    Question question = (Question) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // The question is bound only into the success lambda. The error lambda gets
                    // just the presenter.
                    builder.onSuccess = new QuestionResultLambda(presenter, question, 12);
                    builder.onError = new QuestionErrorLambda(presenter, 0);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    JalleTorPresenter presenter = (JalleTorPresenter) target;
                    DetailedChapter chapter = (DetailedChapter) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // Success, completion and error are all routed back to the same presenter.
                    // Only success receives the chapter.
                    builder.onSuccess = new ChapterSuccessLambda(presenter, chapter, 1);
                    builder.onComplete = new ChapterFinishLambda(presenter, 4);
                    builder.onError = new ChapterErrorLambda(presenter, 4);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    StoryListPresenter presenter = (StoryListPresenter) target;
                    Story story = (Story) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    builder.onSuccess = new BoundLambda(presenter, story, 17);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    MvpActivity activity = (BranchReadingFinishActivity) target;
                    Story story = (Story) argument;
                    ((BranchFinishPresenter) activity.getPresenter()).onStoryClicked(story);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ReadingOptionPresenter presenter = (ReadingOptionPresenter) target;
                    String text = (String) argument;
                    ReadingOptionView view = (ReadingOptionView) presenter.view;
                    if (view != null) {
                        view.onOptionChosen(text, presenter.getChosenOption());
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ChapterListPresenter presenter = (ChapterListPresenter) target;
                    DetailedChapter chapter = (DetailedChapter) argument;
                    RestoreStatus status = (RestoreStatus) value;
                    Intrinsics.checkNotNullParameter(status, "restoreStatus");
                    // The status is stored on the presenter before the story check, so it is kept
                    // even if the check below throws.
                    presenter.restoreStatus = status;
                    Story story = presenter.story;
                    if (story == null) {
                        // story is set later than construction. Reaching here before it is
                        // assigned throws UninitializedPropertyAccessException, and the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // Copies the restore state onto the story, so the chapter opens with the
                    // story's state already updated.
                    story.restoreState = status.status;
                    ChapterView view = (ChapterView) presenter.view;
                    if (view != null) {
                        view.openChapter(chapter, story);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    BaseFragment fragment = (CoverStoryFragment) target;
                    OtherTypeStories stories = (OtherTypeStories) argument;
                    ((StoryCoverPresenter) fragment.getPresenter()).openOtherStories(stories);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    BaseFragment fragment = (BaseReadingFinishFragment) target;
                    Story story = (Story) argument;
                    ((ReadingFinishPresenter) fragment.getPresenter()).showRelatedStories(CollectionsKt.lastOrNull(story.relatedStories));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Function0 onAction = (Function0) target;
                    FirebaseInAppMessagingDisplayCallbacks callbacks = (FirebaseInAppMessagingDisplayCallbacks) argument;
                    Action action = (Action) value;
                    Intrinsics.checkNotNullParameter(action, "action");
                    // The caller's action runs before Firebase In-App Messaging is told of the
                    // click on this action.
                    onAction.invoke();
                    callbacks.messageClicked(action);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    BasePresenter presenter = (TopPagePresenter) target;
                    String source = (String) argument;
                    Story story = (Story) value;
                    Intrinsics.checkNotNullParameter(story, "it");
                    TopPageView view = (TopPageView) presenter.view;
                    if (view != null) {
                        // The captured source string is passed along with the story, so the view
                        // knows where the request came from.
                        view.showStory(story, source);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    StorePresenter presenter = (StorePresenter) target;
                    Purchase purchase = (Purchase) argument;
                    PrePurchaseTokenResponse response = (PrePurchaseTokenResponse) value;
                    Intrinsics.checkNotNullParameter(response, "it");
                    // The receipt combines the purchase's original JSON, parsed by the presenter's
                    // lazily provided Gson into a ReceiptDTO, with the server's pre-purchase token
                    // and the purchase signature.
                    ReceiptHashDTO dto = new ReceiptHashDTO(((Gson) presenter.jsonParser.getValue()).fromJson(purchase.getOriginalJson(), ReceiptDTO.class),
                            response.getPrePurchaseToken(), purchase.getSignature());
                    Single<UserResponse> single = presenter.repository.verifyPurchase(dto);
                    Intrinsics.checkNotNullParameter(single, "<this>");
                    ResultBuilder builder = new ResultBuilder<>();
                    builder.onSuccess = new PurchaseSuccessLambda(presenter, 13);
                    // Errors go to MessageResultHandler type 4, which hides loading and shows the
                    // no-product text on 404 or a generic text otherwise.
                    builder.onError = new MessageResultHandler(presenter, 4);
                    // The request runs on the RxJava io scheduler and its results are delivered on
                    // the Android main thread, so the callbacks can touch views.
                    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(builder);
                    // The builder is the subscriber, so adding it to disposables lets the
                    // presenter cancel the verification.
                    presenter.disposables.add(builder);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    CommentHistoryPresenter presenter = (CommentHistoryPresenter) target;
                    CommentHistoryAdapter.CommentViewHolder holder = (CommentHistoryAdapter.CommentViewHolder) argument;
                    ResultBuilder builder = (ResultBuilder) value;
                    Intrinsics.checkNotNullParameter(builder, "$this$result");
                    // The view holder is bound into success and error so the outcome updates that
                    // row. Completion only needs the presenter.
                    builder.onSuccess = new ResultLambda(presenter, holder, 4);
                    builder.onError = new CommentActionLambda(presenter, holder, 1);
                    builder.onComplete = new PresenterLambda(presenter, 20);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    BaseBonusView bonusView = (DailyBonusView) target;
                    DailyBonusBinding binding = (DailyBonusBinding) argument;
                    // The event is logged and the listener notified before the loading overlay in
                    // the binding is shown.
                    bonusView.logEvent("daily_bonus");
                    BaseBonusView.Listener listener = bonusView.listener;
                    if (listener != null) {
                        listener.onBonusRequested();
                    }
                    FrameLayout layout = binding.vLoading;
                    Intrinsics.checkNotNullExpressionValue(layout, "vLoading");
                    ViewExtKt.show(layout);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    LayoutViewNovel novelView = (LayoutViewNovel) target;
                    ChapterNovelBalloon balloon = (ChapterNovelBalloon) argument;
                    // A balloon without content yields a null image URL, which becomes an empty
                    // string for the dialog below.
                    ChapterNovelBalloonContent content = balloon.content;
                    String imageUrl;
                    if (content != null) {
                        imageUrl = content.imageUrl;
                    } else {
                        imageUrl = null;
                    }
                    Dialog imageDialog = novelView.imageDialog;
                    if (imageDialog != null) {
                        // Any earlier image dialog is dismissed first, so only the newest one is
                        // kept in imageDialog.
                        imageDialog.dismiss();
                    }
                    Context context = novelView.getContext();
                    // With no context, no dialog is shown and auto-tap is left alone, but the
                    // sound step below still runs.
                    if (context != null) {
                        BasicDialog dialog;
                        dialog = new ImageDetailDialog(context, imageUrl == null ? "" : imageUrl,
                                jp.peep.app.R.style.DialogFullScreen, false, 8);
                        novelView.imageDialog = dialog;
                        dialog.show();
                        AutoTapController controller = novelView.autoTapController;
                        // Auto-tap is only paused when it is running. It records SHOW_IMAGE_DETAIL
                        // as the pending action and waits.
                        if (controller.running) {
                            AdDisplayMode reason = AdDisplayMode.SHOW_IMAGE_DETAIL;
                            controller.onPause();
                            controller.pendingAction = reason;
                            controller.isWaiting = true;
                            Dialog shownDialog = novelView.imageDialog;
                            if (shownDialog != null) {
                                Window window = shownDialog.getWindow();
                                if (window != null) {
                                    // 128 = FLAG_KEEP_SCREEN_ON
                                    window.addFlags(128);
                                }
                                // The dismiss listener bound to this view is attached only when
                                // auto-tap was paused, so closing the dialog can continue from
                                // that pause.
                                shownDialog.setOnDismissListener(new DialogDismissListener(novelView, 1));
                            }
                        }
                    }
                    ChapterNovelBalloonSoundEffect soundEffect = balloon.soundEffect;
                    String effectUrl;
                    if (soundEffect != null) {
                        effectUrl = soundEffect.url;
                    } else {
                        effectUrl = null;
                    }
                    // Sound plays only when the effect URL is non-empty, no sound is already
                    // playing, and sound is enabled. For example, an empty URL skips the whole
                    // block.
                    if ((effectUrl != null && effectUrl.length() != 0 ? 0 : 1) == 0 && !novelView.isSoundPlaying && novelView.isSoundEnabled) {
                        // Set before playback starts, so a second tap during playback fails the
                        // check above and does not start it again.
                        novelView.isSoundPlaying = true;
                        ImageView soundIcon = novelView.vImageSound;
                        if (soundIcon == null) {
                            // vImageSound is set later than construction. If it is still unset,
                            // this branch throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("vImageSound");
                            throw null;
                        }
                        novelView.updateSoundIcon(soundIcon, false, true);
                        LayoutViewNovel.NovelListener listener = novelView.listener;
                        if (listener != null) {
                            ChapterNovelBalloonSoundEffect effect = balloon.soundEffect;
                            if (effect != null) {
                                soundUrl = effect.url;
                            }
                            int position = novelView.currentPosition;
                            if (effect != null) {
                                Boolean loopValue = effect.loop;
                                if (loopValue != null) {
                                    // A null loop flag on the effect leaves loop at its default of
                                    // false.
                                    loop = loopValue;
                                }
                            }
                            // Playback is requested at the view's current position with the effect
                            // URL.
                            listener.playSound(true, soundUrl, position, loop);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecyclerTabLayout tabLayout = (RecyclerTabLayout) target;
                    ViewPager viewPager = (ViewPager) argument;
                    // tabItems must be non-empty, since its size is the divisor here and in the
                    // modulo below. value counts which full cycle of tabs the pager is on.
                    int round = ((Integer) value).intValue() / tabLayout.tabItems.size();
                    int offset = tabLayout.tabItems.size() * round;
                    // Example with 5 tabs, value 12 and currentPosition 7: the cycle is 12/5 = 2,
                    // the offset is 10, and 7%5 + 10 = 12.
                    int position = tabLayout.currentPosition % tabLayout.tabItems.size() + offset;
                    Intrinsics.checkNotNull(viewPager);
                    // Continuing the example, with the pager on item 3 the new position is 3 - 1 +
                    // 12 = 14.
                    int newPosition = viewPager.getCurrentItem() - 1 + position;
                    tabLayout.currentPosition = newPosition;
                    RecyclerTabLayout.TabAdapter tabAdapter = tabLayout.tabAdapter;
                    if (tabAdapter != null) {
                        // The adapter's indicator is moved to the same position so the highlight
                        // follows the scroll.
                        tabAdapter.currentIndicatorPosition = newPosition;
                    }
                    tabLayout.scrollToTab(newPosition);
                    // Unlike every numbered branch, this one returns the updated position instead
                    // of Unit.
                    return tabLayout.currentPosition;
                }
        }
    }

    /**
     * Builds the type 3 start-story handler directly from a story and its presenter.
     */
    public StoryActionHandler(Story story, StartStoryPresenter presenter) {
        type = 3;
        argument = story;
        target = presenter;
    }
}
