/*
 * Sends error results, given as an integer code and a message, to the matching view for many
 * screens. An integer id fixed at construction picks the branch. invoke casts the stored receiver
 * per branch and usually splits on the code: 1 and 408 lead to a network-error or readiness call,
 * and other codes show the message. Some branches also reset loading flags, hide indicators or
 * post a bus event along the way. One branch instead merges two lists, records whether the first
 * was non-empty and returns the merged list rather than Unit.
 */
package app.author;

import app.draralio.BranchReadingFinishView;
import app.draralio.ReadingScreenPresenter;

import cashback.CashBackPresenterImpl;
import cashback.CashBackView;

import app.chapter.screen.ChapterListPresenter;
import app.chapter.screen.ChapterView;

import app.dialog.CodeInputView;

import app.event.EventBusHolder;
import app.event.EventMessage;

import vn.braronex.app.peep.screen.log.HistoryPresenter;
import app.peep.listener.HistoryView;

import vn.braronex.app.peep.screen.toppage.TopPageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logscreen.LogView;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.story.StoryPresenter;
import historydetail.BranchHistoriesDetailView;


import app.story.reader.PurchasePresenter;
import app.story.reader.PurchaseView;

import app.quest.actions.QuestListView;

import reader.ReaderView;

import reader.ReadingPresenter;
import reader.ReaderView;

import settings.SettingsPresenter;
import settings.SettingsView;

import vn.braronex.app.peep.screen.story.base.cover.StoryCoverView;

import vn.braronex.app.peep.screen.log.LogPresenter;
import vn.braronex.app.peep.screen.notificationcoverpage.TalneVanPageActivity;
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.story.jalletor.JalleTorPresenter;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;

/**
 * Stores a branch id and a receiver. Each invoke reads the receiver's current view, so work for a
 * detached view is skipped without error.
 */
public final class ErrorCallback implements Function2 {
    /**
     * Ids 0 to 3 and 5 to 15 have their own case. Every other id, 4 included, reaches the default
     * branch and needs a SettingsPresenter receiver.
     */
    public final int $r8$classId;
    /**
     * Cast per branch at call time. For id 11 it is a CodeInputView and for id 13 a Ref.BooleanRef
     * rather than a presenter.
     */
    public final Object receiver;

    public ErrorCallback(Object receiver, int classId) {
        $r8$classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int classId = $r8$classId;
        // Result substituted when no view is attached. Case 0 stores it in reloadPending, and case
        // 2 negates it into retryNeeded.
        boolean fallback = false;
        switch (classId) {
            case 0:
                {
                    // Same code split as ActionCallback case 0, but without hiding loading or
                    // clearing pageLoading.
                    AuthorPresenterImpl presenter = (AuthorPresenterImpl) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (AuthorView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else if (!presenter.reloadPending) {
                        BaseView view = (AuthorView) presenter.view;
                        presenter.reloadPending = view != null ? view.isReady() : fallback;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Hides loading and then shows the message for every code, so 1 and 408 get no
                    // separate network-error handling here.
                    BasePresenter presenter = (StoryPresenter) this.receiver;
                    ((Integer) first).intValue();
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (BranchHistoriesDetailView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    BaseView messageView = (BranchHistoriesDetailView) presenter.view;
                    if (messageView != null) {
                        messageView.showMessage(message);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LogPresenter presenter = (LogPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (LogView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        LogView view = (LogView) presenter.view;
                        // retryNeeded becomes the negation of showNetworkError's result, and with
                        // no view the false fallback makes it true. Example: the view returns
                        // true, so retryNeeded is false; there is no view, so retryNeeded is true.
                        presenter.retryNeeded = !(view != null ? view.showNetworkError() : fallback);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BasePresenter presenter = (CashBackPresenterImpl) this.receiver;
                    ((Integer) first).intValue();
                    // The message is only null-checked and otherwise ignored. Every code ends in
                    // isReady.
                    Intrinsics.checkNotNullParameter((String) second, "<unused var>");
                    BaseView view = (CashBackView) presenter.view;
                    if (view != null) {
                        view.isReady();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Every code shows the server message and then reports the purchase as failed
                    // on the same view, in that order.
                    BasePresenter presenter = (PurchasePresenter) this.receiver;
                    ((Integer) first).intValue();
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (PurchaseView) presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                    PurchaseView purchaseView = (PurchaseView) presenter.view;
                    if (purchaseView != null) {
                        purchaseView.onPurchaseFailed();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    BasePresenter presenter = (QuestChildPresenter) this.receiver;
                    int intValue = (Integer) first;
                    Intrinsics.checkNotNullParameter((String) second, "<unused var>");
                    // Throws if the receiver is null. The message is only null-checked, and codes
                    // other than 1 and 408 have no visible effect.
                    Objects.requireNonNull(presenter);
                    if (intValue == 1 || intValue == 408) {
                        BaseView view = (QuestListView) presenter.view;
                        if (view != null) {
                            view.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ChapterListPresenter presenter = (ChapterListPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    // loading is cleared before the code is examined, so it is false after every
                    // error, whichever view call follows.
                    presenter.loading = false;
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (ChapterView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (ChapterView) presenter.view;
                        if (view != null) {
                            view.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Hides loading first, then shows either the message or the network-error
                    // state, depending on the code.
                    BasePresenter presenter = (StoryCoverPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (StoryCoverView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (intValue != 1 && intValue != 408) {
                        BaseView messageView = (StoryCoverView) presenter.view;
                        if (messageView != null) {
                            messageView.showMessage(message);
                        }
                    } else {
                        StoryCoverView coverView = (StoryCoverView) presenter.view;
                        if (coverView != null) {
                            coverView.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Same flow as case 8 for a different presenter type, whose view is a
                    // ReaderView.
                    BasePresenter presenter = (vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (ReaderView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (intValue != 1 && intValue != 408) {
                        BaseView messageView = (ReaderView) presenter.view;
                        if (messageView != null) {
                            messageView.showMessage(message);
                        }
                    } else {
                        ReaderView readerView = (ReaderView) presenter.view;
                        if (readerView != null) {
                            readerView.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    BasePresenter presenter = (ReadingScreenPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (BranchReadingFinishView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BranchReadingFinishView view = (BranchReadingFinishView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    // The event is posted after the view update for every code. The holder is
                    // created on first use and stored in EventBusHolder.instance, so later posts
                    // reuse the same bus.
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    EventMessage event = new EventMessage(35, null);
                    holder.bus.post(event);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // The receiver is the view itself rather than a presenter. Code 204 shows
                    // nothing, matching ActionCallback case 3.
                    CodeInputView view = (CodeInputView) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        if (intValue != 204) {
                            view.showMessage(message);
                        }
                    } else {
                        view.showNetworkError();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    BasePresenter presenter = (ReadingPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    // Unlike the other branches, code 0 also takes the network-error path here, so
                    // 0, 1 and 408 all call showNetworkError.
                    if (intValue != 0 && intValue != 1 && intValue != 408) {
                        BaseView view = (ReaderView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        ReaderView view = (ReaderView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Copies the gift list and then the gacha list into a new list, gifts first.
                    // Example: gifts [a] and gachas [b, c] give [a, b, c] with the flag true;
                    // empty gifts with gachas [b] give [b] with the flag false.
                    Ref.BooleanRef hasGifts = (Ref.BooleanRef) this.receiver;
                    Collection gifts = (List) first;
                    List gachas = (List) second;
                    Intrinsics.checkNotNullParameter(gifts, "gift");
                    Intrinsics.checkNotNullParameter(gachas, "gacha");
                    ArrayList combined = new ArrayList<>();
                    combined.addAll(gifts);
                    combined.addAll(gachas);
                    // The shared flag depends only on gifts. It is true exactly when gifts has at
                    // least one element, whatever gachas holds.
                    hasGifts.element = !gifts.isEmpty();
                    // Returns the merged list instead of Unit, so the caller gets a value from
                    // this branch.
                    return combined;
                }
            case 14:
                {
                    BasePresenter presenter = (TopPagePresenter) this.receiver;
                    int intValue = (Integer) first;
                    Intrinsics.checkNotNullParameter((String) second, "<unused var>");
                    // Always calls stopRefreshing and then hideLoading. The message is ignored,
                    // and only codes 1 and 408 go on to isReady.
                    TopPageView topPageView = (TopPageView) presenter.view;
                    if (topPageView != null) {
                        topPageView.stopRefreshing();
                    }
                    BaseView view = (TopPageView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (intValue == 1 || intValue == 408) {
                        BaseView errorView = (TopPageView) presenter.view;
                        if (errorView != null) {
                            errorView.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Same LogPresenter type as case 2, but its view is read as a HistoryView, and
                    // network errors call isReady instead of setting retryNeeded.
                    BasePresenter presenter = (LogPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (HistoryView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (HistoryView) presenter.view;
                        if (view != null) {
                            view.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by every id without its own case. Shows the message for any code,
                    // after unboxing the code.
                    BasePresenter presenter = (SettingsPresenter) this.receiver;
                    ((Integer) first).intValue();
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (SettingsView) presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
