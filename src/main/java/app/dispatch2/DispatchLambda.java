/*
 * Implements one Kotlin Function1 whose behavior is fixed by the integer caseId given at
 * construction, with captured0 holding the single object that body acts on. invoke casts
 * captured0, and where used the argument, to the types the chosen case expects, so pairing a
 * caseId with an object of another type fails with ClassCastException at the first cast. Most
 * cases either pass the argument on to a presenter, fragment or view, or fill the callback slots
 * of a ResultBuilder with listener objects bound to the captured object. Every case returns
 * Unit.INSTANCE except case 1, which returns a String.
 */
package app.dispatch2;

import android.content.Context;

import app.AppContainer;

import accountinfo.AccountInfoModule;
import app.album.AlbumPresenter;
import app.author.AuthorPresenterImpl;
import app.author.AuthorView;
import app.callbacks.UserHandler;
import app.callbacks2.ActivityCallbackListener;
import app.callbacks2.CtaData;
import app.dispatch3.CallbackDispatcher;
import app.chapter.BaseChapterPresenter;
import app.chapter.ChapterView;
import app.chapter.TextPresenter;
import app.chapter.screen.ChaptersListAdapter;
import app.commercial.CommercialStoriesPresenter;
import app.common.ClickListener;
import appcontext.AppContextHolder;
import app.dialog.CodeInputPresenter;
import app.dialog.CodeInputView;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.gift.GiftEventPresenter;
import app.gift.GiftTicketClick;
import app.actions.ErrorAction;
import app.lambda.FinishAction;
import app.listener.StoryCoverPresenter;
import app.listener.StorySelectAction;
import logging.Logger2;
import account.AccountPresenterImpl;
import app.model.BonusInfo;
import app.model.BookshelfTicket;
import app.model.Peep;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.novel.NovelScreenHost;
import app.payment.PaymentPresenter;
import app.peep.mapper2.DtoMapperKt;
import popularchild.ChildLoadingDialog;
import popularchild.PopularChildView;
import app.prefs.AppRepository;
import app.prefs.PrefsActions;
import app.quest.actions.QuestPresenter;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import app.results.ResultPresenter;
import app.story.StoryPresenter;
import app.storylist.StoryListPresenter;
import app.storylist.StoryListView;
import tutorial.TutorialProfilePresenter;
import tutorial.TutorialProfileView;
import tutorial.TutorialProfilePresenterImpl;
import app.util.AnalyticsHolder;
import app.util.AsyncRunner;
import star.ProfileInfo;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import jp.peep.app.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TripleSerializer;

import vn.braronex.app.peep.api.dto.BonusMapDTO;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.Bonus;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.commercialstories.CommercialStoriesActivity;
import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketFragment;
import vn.braronex.app.peep.screen.popular.PopularFragment;
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment;
import vn.braronex.app.peep.screen.story.autotap.AutoTapController;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageItem;
import vn.braronex.app.peep.screen.toppage.TopPageSubMenuViewHolder;

// Several single-argument function bodies merged into one class; caseId selects the body.
public final class DispatchLambda implements Function1<Object, Object> {
    /**
     * Selects the body that invoke runs; it is final, so one instance performs the same action on
     * every call.
     */
    public final int caseId;
    /**
     * The one captured object. Its required type depends on caseId and is checked only by the cast
     * inside the matching case, not here.
     */
    public final Object captured0;

    /**
     * The captured object comes first and the case number second, the reverse of the field order.
     */
    public DispatchLambda(Object captured0, int caseId) {
        this.caseId = caseId;
        this.captured0 = captured0;
    }

    @Override
    public final Object invoke(Object p1) {
        // Several cases ignore p1 entirely (8, 12, 14, 17, 20, 22, 23 and the default), so callers
        // may pass anything for those.
        switch (caseId) {
            case 1: {
                PluginGeneratedSerialDescriptor captured = (PluginGeneratedSerialDescriptor) captured0;
                // p1 must be a non-null Integer; unboxing null here throws NullPointerException.
                int index = (Integer) p1;
                // For example, index 0 of a descriptor whose element is named id and whose element
                // descriptor has serial name kotlin.Int yields "id: kotlin.Int".
                return captured.getElementName(index) + ": " + captured.getElementDescriptor(index).getSerialName();
            }
            case 3: {
                AppRepository captured = (AppRepository) captured0;
                BonusMapDTO dto = (BonusMapDTO) p1;
                // The detail is stored before the event is posted, so a listener that reacts by
                // reading the repository already finds the new data.
                captured.saveBonusMapDetail(dto.getBonusMapDetailDTO());
                EventBusHolder holder = EventBusHolder.instance;
                // Creates the shared holder on first use and keeps it in the static field, so
                // every later post in this class goes through the same bus.
                if (holder == null) {
                    holder = new EventBusHolder();
                    EventBusHolder.instance = holder;
                }
                EventMessage message = new EventMessage(43, null);
                holder.bus.post(message);
                return Unit.INSTANCE;
            }
            case 4: {
                AuthorPresenterImpl captured = (AuthorPresenterImpl) captured0;
                List stories = (List) p1;
                // The page counter advances before the result is inspected, so an empty page still
                // moves the index forward.
                captured.pageIndex++;
                AuthorView loadingView = (AuthorView) captured.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                // The loading flag is cleared on every result, empty or not, which lets the next
                // page request start.
                captured.pageLoading = false;
                if (stories.isEmpty()) {
                    // An empty page ends paging; the view is not told about an empty list.
                    captured.hasMore = false;
                } else {
                    // The account is read twice: this first read supplies the locked flag and the
                    // second supplies the unlimited flag. A null account makes the matching flag
                    // false.
                    UserProfile user = AppContainer.INSTANCE.accountApi().getAccount();
                    AuthorView view = (AuthorView) captured.view;
                    if (view != null) {
                        UserProfile currentUser = AppContainer.INSTANCE.accountApi().getAccount();
                        view.showStories(stories, currentUser != null && currentUser.isUnlimited(),
                                user != null && user.isLocked());
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CommercialStoriesActivity captured = (CommercialStoriesActivity) captured0;
                // p1 must be a Story; it is passed unchanged to the activity's presenter.
                Story story = (Story) p1;
                ((CommercialStoriesPresenter) captured.getPresenter()).openStory(story);
                return Unit.INSTANCE;
            }
            case 6: {
                PaymentPresenter captured = (PaymentPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // Only fills the builder's success and error slots with objects bound to the
                // payment presenter; neither runs during this call.
                builder.onSuccess = new ClickListener(captured, 9);
                builder.onError = new ResultAction(captured, 9);
                return Unit.INSTANCE;
            }
            case 7: {
                BookshelfTicketFragment captured = (BookshelfTicketFragment) captured0;
                // The clicked ticket is forwarded as is; the fragment does no checks of its own.
                BookshelfTicket ticket = (BookshelfTicket) p1;
                captured.getPresenter().onTicketClicked(ticket);
                return Unit.INSTANCE;
            }
            case 8: {
                StoryListPresenter captured = (StoryListPresenter) captured0;
                // A detached presenter has a null view, in which case the load notification is
                // simply dropped.
                StoryListView view = (StoryListView) captured.view;
                if (view != null) {
                    view.onStoriesLoaded();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                AlbumPresenter captured = (AlbumPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // Success uses the shared PrefsActions.DEFAULT rather than a listener bound to the
                // album presenter, while error and completion are bound to it.
                builder.onSuccess = PrefsActions.DEFAULT;
                builder.onError = new ErrorAction(captured, 3);
                builder.onComplete = new FinishAction(captured, 9);
                return Unit.INSTANCE;
            }
            case 10: {
                PopularFragment captured = (PopularFragment) captured0;
                TopPageItem item = (TopPageItem) p1;
                // Manga maps to page 0 and Novel to page 1; passing false to setCurrentItem
                // switches pages without the smooth-scroll animation.
                if (Intrinsics.areEqual(item, TopPageItem.Manga.INSTANCE)) {
                    captured.getViewPager().setCurrentItem(0, false);
                } else {
                    // Any other item, including null, throws NoWhenBranchMatchedException instead
                    // of leaving the pager where it is.
                    if (!Intrinsics.areEqual(item, TopPageItem.Novel.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    captured.getViewPager().setCurrentItem(1, false);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ChildLoadingDialog captured = (ChildLoadingDialog) captured0;
                Story story = (Story) p1;
                // Nothing is shown if the presenter has no attached view.
                PopularChildView view = (PopularChildView) captured.view;
                if (view != null) {
                    view.showLike(story);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                StoryPresenter captured = (StoryPresenter) captured0;
                // Clears the presenter's locked flag; the argument is not read.
                captured.locked = false;
                return Unit.INSTANCE;
            }
            case 13: {
                QuestPresenter captured = (QuestPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // Fills all three slots, success, error and completion, each bound to the quest
                // presenter.
                builder.onSuccess = new ClickListener(captured, 16);
                builder.onError = new ErrorAction(captured, 4);
                builder.onComplete = new FinishAction(captured, 12);
                return Unit.INSTANCE;
            }
            case 14: {
                RecommendStoryFragment captured = (RecommendStoryFragment) captured0;
                // Runs the fragment's back handling whatever argument is passed.
                captured.handleBackPress();
                return Unit.INSTANCE;
            }
            case 15: {
                TutorialProfilePresenterImpl captured = (TutorialProfilePresenterImpl) captured0;
                UserResponse response = (UserResponse) p1;
                UserDTO userDTO = response.getUserDTO();
                // A response without a user DTO does nothing further: no save, no event, no
                // analytics and no view callback.
                if (userDTO != null) {
                    // Update preference
                    UserProfile user = DtoMapperKt.toUser(userDTO);
                    // The mapped user is written through the account repository before the cached
                    // copy is read back below.
                    AccountApi.DefaultImpls.updateProfile$default(captured.userRepository, user, false, false,
                            null, 12, null);
                    UserProfile cacheUser = captured.userRepository.getCurrentUser();
                    // If the repository holds no current user after the update, the rest of the
                    // flow (event, analytics, bonus handling) is skipped.
                    if (cacheUser != null) {
                        EventBusHolder holder = EventBusHolder.instance;
                        if (holder == null) {
                            holder = new EventBusHolder();
                            EventBusHolder.instance = holder;
                        }
                        // The event payload is a two-item list of the cached user and false.
                        List payload = CollectionsKt.listOf(cacheUser, Boolean.FALSE);
                        EventMessage message = new EventMessage(0, payload);
                        holder.bus.post(message);

                        // Send analytics
                        String eventName;
                        // The analytics event name depends on which tutorial screen the presenter
                        // serves, as marked by informationSetting.
                        if (captured.informationSetting) {
                            eventName = "tutorial_information_setting_fill";
                        } else {
                            eventName = "tutorial_profile_setting_fill";
                        }
                        FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                        // Logged with no parameter bundle; the debug log line below therefore
                        // prints the literal text null as its extra data.
                        analytics.logEvent(eventName, null);
                        Logger2.withTag("Firebase-Event").log("Event: " + eventName + " </br> +++++ Extra data: " + null);
                        // Saving is marked finished before the bonus is handled, so that step runs
                        // whether or not a bonus exists.
                        captured.finishSaving();

                        // Get bonus
                        BonusInfo bonusInfo = captured.userRepository.getTutorialBonus();
                        Bonus bonus;
                        if (bonusInfo != null) {
                            bonus = bonusInfo.bonus;
                        } else {
                            bonus = null;
                        }
                        // The stored user supplies the wallet and profile that the new user object
                        // inherits before the bonus is added.
                        UserProfile info = captured.userRepository.getStoredUser();
                        // With a bonus, a message is shown and local balances are updated and
                        // saved; without one, only onProfileUpdated is called, and in the bonus
                        // path that callback is not called.
                        if (bonus != null) {
                            Context context = AppContextHolder.appContext;
                            String text;
                            // Star bonuses and ticket bonuses use different message strings, each
                            // formatted with the bonus count.
                            if (bonus.isStar()) {
                                text = context.getString(R.string.msg_get_star_after_update_tutorial_profile_success,
                                        String.valueOf(bonus.num));
                            } else {
                                text = context.getString(R.string.msg_get_ticket_after_update_tutorial_profile_success,
                                        String.valueOf(bonus.num));
                            }
                            TutorialProfileView view = (TutorialProfileView) captured.view;
                            if (view != null) {
                                view.showBonusMessage(text);
                            }

                            // Update local point
                            Peep peep = info != null ? info.getWallet() : null;
                            // A missing stored wallet starts from zero paid and zero free.
                            if (peep == null) {
                                peep = new Peep(0, 0);
                            }
                            user.setWallet(peep);
                            ProfileInfo profileInfo = info != null ? info.profile : null;
                            // Likewise a missing stored profile is replaced with a zeroed one, so
                            // the star branch below always has a non-null profile to read.
                            if (profileInfo == null) {
                                profileInfo = new ProfileInfo(0, 0, 0, null, 8);
                            }
                            user.profile = profileInfo;

                            int previous = 0;
                            // Star bonuses add to the profile's free count and ticket bonuses add
                            // to the wallet's free count. Example: stored profile free 5 and a
                            // star bonus of 3 gives free 8; stored wallet paid 2, free 4 and a
                            // ticket bonus of 3 gives Peep(2, 7).
                            if (bonus.isStar()) {
                                ProfileInfo current = user.profile;
                                if (info != null && info.profile != null) {
                                    // previous stays 0 when no stored profile exists, so free then
                                    // equals the bonus count alone.
                                    previous = info.profile.free;
                                }
                                user.profile = new ProfileInfo(current.paid, previous + bonus.num, current.trial,
                                        null, 8);
                            } else {
                                // paid comes from the wallet copied in just above, so it keeps the
                                // stored paid count, or 0 if none was stored.
                                int paid = user.getWallet().getPaid();
                                if (info != null && info.getWallet() != null) {
                                    previous = info.getWallet().getFree();
                                }
                                user.setWallet(new Peep(paid, previous + bonus.num));
                            }
                            // The user with the adjusted balance replaces the stored one; without
                            // a bonus, the stored user is not written here.
                            captured.userRepository.saveUser(user);
                        } else {
                            TutorialProfileView view = (TutorialProfileView) captured.view;
                            if (view != null) {
                                view.onProfileUpdated();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                StoryCoverPresenter captured = (StoryCoverPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // Sets only success and completion; the error slot is left as the builder has it.
                builder.onSuccess = new StorySelectAction(captured, 1);
                builder.onComplete = new DeferredViewAction(captured, 7);
                return Unit.INSTANCE;
            }
            case 17: {
                AutoTapController captured = (AutoTapController) captured0;
                NovelScreenHost mNovelScreenHost = captured.host;
                // The next tap is scheduled only after one is delivered, so a missing host stops
                // the repeating chain.
                if (mNovelScreenHost != null) {
                    mNovelScreenHost.onAutoTap();
                    captured.scheduleNextTap();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                BaseChapterPresenter captured = (BaseChapterPresenter) captured0;
                Integer errorResource = (Integer) p1;
                // A null resource id is ignored rather than shown.
                if (errorResource != null) {
                    int resId = errorResource.intValue();
                    ChapterView view = (ChapterView) captured.view;
                    if (view != null) {
                        view.showErrorResource(resId);
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                TextPresenter captured = (TextPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // Sets success and error only; no completion handler is attached for the text
                // presenter.
                builder.onSuccess = new ClickListener(captured, 25);
                builder.onError = new ErrorAction(captured, 7);
                return Unit.INSTANCE;
            }
            case 20: {
                ChaptersListAdapter captured = (ChaptersListAdapter) captured0;
                Function0<Unit> onTitleClick = captured.clickCallback;
                // The title callback is optional; with none set, the click has no effect.
                if (onTitleClick != null) {
                    onTitleClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                GiftEventPresenter captured = (GiftEventPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // Only the success slot is filled for the gift presenter.
                builder.onSuccess = new GiftTicketClick(captured, 0);
                return Unit.INSTANCE;
            }
            case 22: {
                FIAMVideo captured = (FIAMVideo) captured0;
                CtaData cta = captured.getCta();
                // The link is opened only when both the CTA and its link exist.
                if (cta != null) {
                    String link = cta.link;
                    if (link != null) {
                        captured.onLinkClick.invoke(link);
                    }
                }
                // release runs in every case, even when no link was opened.
                captured.release();
                return Unit.INSTANCE;
            }
            case 23: {
                MangaTopPageFragment captured = (MangaTopPageFragment) captured0;
                // The error view is hidden before the reload starts.
                captured.hideErrorView();
                captured.getPresenter().reloadData();
                return Unit.INSTANCE;
            }
            case 25: {
                AccountInfoModule captured = (AccountInfoModule) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                builder.onSuccess = new GiftTicketClick(captured, 5);
                // This is the only case here that fills the onErrorCode slot, alongside success
                // and completion.
                builder.onErrorCode = new CallbackDispatcher(captured, 14);
                builder.onComplete = new ActivityCallbackListener(captured, 2);
                return Unit.INSTANCE;
            }
            case 26: {
                AccountPresenterImpl captured = (AccountPresenterImpl) captured0;
                UserProfile user = (UserProfile) p1;
                // The saved password is cleared before the login is completed with the returned
                // user.
                captured.sessionManager.clearPassword();
                captured.completeLogin(user);
                return Unit.INSTANCE;
            }
            case 27: {
                CodeInputPresenter captured = (CodeInputPresenter) captured0;
                String code = (String) p1;
                // The user fetch is registered in the presenter's disposables, so a clear of that
                // collection, as the default case does, also covers this subscription.
                AsyncRunner.addTo(AsyncRunner.subscribe(captured.repository.fetchCurrentUser(),
                        new CallbackDispatcher(captured, 17)), captured.disposables);
                // Success is shown at once with the entered code; it does not wait for the user
                // fetch to finish.
                CodeInputView view = captured.view;
                if (view != null) {
                    view.showSuccess(code);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ResultPresenter captured = (ResultPresenter) captured0;
                ResultBuilder builder = (ResultBuilder) p1;
                // The success handler receives the builder as well as the presenter.
                builder.onSuccess = new UserHandler(captured, builder, 24);
                return Unit.INSTANCE;
            }
            // Every caseId outside 0 to 28 lands here, so captured0 must then be a presenter.
            default: {
                // caseId 0, 2 and 24 have no case of their own and also reach this branch; p1 is
                // ignored.
                BasePresenter captured = (BasePresenter) captured0;
                // Clearing the presenter's disposables drops every subscription added to them,
                // such as the one registered in case 27.
                captured.disposables.clear();
                return Unit.INSTANCE;
            }
        }
    }
}
