/*
 * Acts as a Kotlin one-argument callback whose behaviour is picked by caseIndex at construction.
 * Case 1 applies a choice response in the chapter reader. Case 2 configures a ResultBuilder for a
 * dispatch request. Case 3 handles a tap on a genre section of the top page, and any other value
 * handles a tap on a ranking section. The owner, item and position fields carry the context that
 * each branch casts back to its own types, and every branch returns Unit.
 */
package app.callback2;

import android.view.View;

import app.dispatch3.CallbackDispatcher;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.genre.GenreSectionClick;
import app.model.BaseSection;
import app.model.PutChoiceResponse;
import app.model.UserProfile;
import app.mvp.BasePresenter;
import app.peep.dispatch.DispatchPresenter;
import app.peep.reader.ChapterViewerPresenter;
import reader.ResultHandler;
import app.result.ResultBuilder;
import app.remote.api.AccountApi;
import jp.peep.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.api.entity.Choice;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageGenreViewHolder;
import vn.braronex.app.peep.screen.toppage.TopPageHorizontalRankingViewHolder;
import kotlin.collections.CollectionsKt;

public final class ChoiceResultLambda implements Function1 {
    /**
     * Selects the switch branch in invoke. Any value outside 1 to 3, including 0, runs the ranking
     * branch.
     */
    public final int caseIndex;
    public final int position;
    public final java.lang.Object owner;
    public final java.lang.Object item;

    /**
     * Stores the presenter as owner. Its argument order differs from the other constructor, which
     * takes item before position.
     */
    public ChoiceResultLambda(BasePresenter presenter, int pos, java.lang.Object item, int idx) {
        this.caseIndex = idx;
        this.owner = presenter;
        this.position = pos;
        this.item = item;
    }

    public ChoiceResultLambda(java.lang.Object owner, java.lang.Object item, int pos, int idx) {
        this.caseIndex = idx;
        this.owner = owner;
        this.item = item;
        this.position = pos;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object responseArg) {
        switch (this.caseIndex) {
            case 1:
                // Applies a PutChoiceResponse. The user it carries replaces the presenter's
                // current user and is written back through the account API before the chapter is
                // refreshed.
                ChapterViewerPresenter presenter2 = (ChapterViewerPresenter) this.owner;
                int balloonId = this.position;
                Choice choice = (Choice) this.item;
                PutChoiceResponse response = (PutChoiceResponse) responseArg;
                Intrinsics.checkNotNullParameter(response, "it");
                presenter2.currentUser = response.user;
                AccountApi accountApi = presenter2.accountApi;
                UserProfile user = presenter2.currentUser;
                AccountApi.AccountApiDefaults.updateAccount(accountApi, user, false, false, presenter2.getSettings().state, 6, null);
                // The account is read back from the API rather than taken from response.user, and
                // it is broadcast only when one is present.
                UserProfile account = (UserProfile) presenter2.accountApi.getAccount();
                if (account != null) {
                    Boolean valueOf = Boolean.TRUE;
                    // The bus holder is created the first time it is needed and then kept in the
                    // static field, so later posts reuse the same bus.
                    EventBusHolder instance = EventBusHolder.instance;
                    if (instance == null) {
                        instance = new EventBusHolder();
                        EventBusHolder.instance = instance;
                    }
                    // Event code 0 sends subscribers a two-element list of the account and
                    // Boolean.TRUE.
                    EventMessage message = new EventMessage(
                            0,
                            CollectionsKt.listOf(account, valueOf));
                    instance.bus.post(message);
                }
                // The chapter and balloon id are stored before notifyChanged, so the view reads
                // the new values when it redraws.
                presenter2.cachedChapter = response.detailedChapter;
                presenter2.pendingBalloonId = balloonId;
                ResultHandler view = (ResultHandler) presenter2.view;
                if (view != null) {
                    view.notifyChanged();
                }
                // An interstitial is shown only when the balloon is not the chapter's last and
                // shouldShowAd agrees, given whether the choice status equals active. Otherwise
                // the chapter is reloaded. A null balloon list is passed when no chapter is
                // cached.
                DetailedChapter chapter = presenter2.cachedChapter;
                if (!presenter2.isLastBalloonOf(
                        chapter != null ? chapter.balloons : null,
                        balloonId) && presenter2.shouldShowAd(Intrinsics.areEqual(choice.status, "active"), false)) {
                    presenter2.showInterstitialAd();
                } else {
                    presenter2.reloadChapter2();
                }
                return Unit.INSTANCE;
            case 2:
                DispatchPresenter presenter3 = (DispatchPresenter) this.owner;
                int choiceIndex = this.position;
                Choice choice3 = (Choice) this.item;
                ResultBuilder result3 = (ResultBuilder) responseArg;
                // Fills in the ResultBuilder. Success goes to a GenreSectionClick bound to the
                // same presenter, index and choice, and error codes go to the presenter through
                // CallbackDispatcher case 3.
                Intrinsics.checkNotNullParameter(result3, "$this$result");
                result3.onSuccess = new GenreSectionClick(presenter3, choiceIndex, choice3);
                result3.onErrorCode = new CallbackDispatcher(presenter3, 3);
                return Unit.INSTANCE;
            case 3:
                BaseSection section = (BaseSection) this.owner;
                TopPageGenreViewHolder holder = (TopPageGenreViewHolder) this.item;
                int genrePosition = this.position;
                View genreView = (View) responseArg;
                int genreDefault = TopPageGenreViewHolder.DEFAULT_VALUE;
                // The reading history section switches to the My List tab instead of opening a link.
                if (!Intrinsics.areEqual(section.type, "read_histories")) {
                    // Outside the read history case, a holder without a callback skips the link
                    // but still reaches the story list step below.
                    TopPageCallback linkCallback = holder.callback;
                    if (linkCallback != null) {
                        linkCallback.openLink(section.link);
                    }
                } else {
                    EventBusHolder eventBus = EventBusHolder.instance;
                    if (eventBus == null) {
                        eventBus = new EventBusHolder();
                        EventBusHolder.instance = eventBus;
                    }

                    EventMessage tabMessage = new EventMessage(59, R.id.menu_tab_my_list);
                    eventBus.bus.post(tabMessage);
                }

                // The story list opens for both section types. The index passed is one less than
                // the tapped position, so position 1 yields 0. The read history section gets a
                // fixed title string in place of its own title.
                TopPageCallback listCallback = holder.callback;
                if (listCallback != null) {
                    listCallback.openStory(
                            null,
                            null,
                            genrePosition - 1,
                            null,
                            !Intrinsics.areEqual(section.type, "read_histories")
                                    ? section.title
                                    : "\u7d9a\u304d\u304b\u3089\u8aad\u3080",
                            null,
                            null,
                            null,
                            null);
                }
                return Unit.INSTANCE;
            default:
                // Opens the section link and then the story list, as the genre branch does for
                // sections other than read history, again passing the position minus one.
                TopPageHorizontalRankingViewHolder holder2 = (TopPageHorizontalRankingViewHolder) this.owner;
                BaseSection section2 = (BaseSection) this.item;
                int rankingPosition = this.position;
                View rankingView = (View) responseArg;
                TopPageCallback openCallback = holder2.callback;
                if (openCallback != null) {
                    openCallback.openLink(section2.link);
                }

                TopPageCallback rankingCallback = holder2.callback;
                if (rankingCallback != null) {
                    rankingCallback.openStory(
                            null,
                            null,
                            rankingPosition - 1,
                            null,
                            !Intrinsics.areEqual(section2.type, "read_histories")
                                    ? section2.title
                                    : "\u7d9a\u304d\u304b\u3089\u8aad\u3080",
                            null,
                            null,
                            null,
                            null);
                }
                return Unit.INSTANCE;
        }
    }
}
