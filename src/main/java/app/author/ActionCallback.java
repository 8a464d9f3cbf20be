/*
 * Dispatches two-argument callbacks, most of them error handlers that take an integer code and a
 * message, to one of several screens. An integer id fixed at construction picks the screen. invoke
 * switches on that id, casts the stored receiver to the type that branch expects, and sends the
 * result to the receiver's view when one is attached. Codes 1 and 408 usually take a network-error
 * or readiness path, and other codes show the message. One branch instead handles a carousel tap
 * by logging it and opening the notification through the holder's callback. Every branch returns
 * Unit.
 */
package app.author;

import branchhistory.BranchHistoriesPresenter;
import branchhistory.BranchHistoriesPresenterImpl;
import branchhistory.BranchHistoriesView;

import campaign.CampaignPresenter;
import campaign.CampaignView;

import app.dialog.CodeInputPresenter;
import app.dialog.CodeInputView;

import app.story.reader.PurchasePresenter;
import app.story.reader.PurchaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.mvp.BaseView;


import app.chapter2.PremiumPresenter;


import starcoin.StarCoinHistoryInteractor;
import starcoin.StarCoinHistoryView;

import vn.braronex.app.peep.api.entity.Notification;
import vn.braronex.app.peep.screen.story.cover.PremiumFragment;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageCarouselViewHolder;

/**
 * Holds only a branch id and a receiver, so one instance can be invoked repeatedly. Each call
 * reads the receiver's view at that moment, so a view detached after construction is skipped
 * without error.
 */
public final class ActionCallback implements Function2 {
    /**
     * Selects the invoke branch. Ids 0 to 8 have their own case, and any other value, negatives
     * included, reaches the default branch, which expects a StarCoinHistoryInteractor receiver.
     */
    public final int $r8$classId;
    /**
     * Must match the type that the branch chosen by $r8$classId casts to. The cast happens inside
     * invoke, so a mismatched pair throws ClassCastException on the first call, not at
     * construction.
     */
    public final Object receiver;

    public ActionCallback(Object receiver, int classId) {
        $r8$classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int classId = $r8$classId;
        // Used as the reloadPending value in case 0 when no view is attached. A missing view
        // therefore leaves the flag false, so the next 1 or 408 error checks again.
        boolean fallback = false;
        switch (classId) {
            case 0:
                {
                    // Page-load error handler for the author screen. It hides the loading
                    // indicator and clears pageLoading before looking at the code, so the flag is
                    // false after every error path.
                    AuthorPresenterImpl presenter = (AuthorPresenterImpl) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (AuthorView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    presenter.pageLoading = false;
                    if (intValue != 1 && intValue != 408) {
                        BaseView messageView = (AuthorView) presenter.view;
                        if (messageView != null) {
                            messageView.showMessage(message);
                        }
                    } else if (!presenter.reloadPending) {
                        BaseView errorView = (AuthorView) presenter.view;
                        // For codes 1 and 408, isReady is asked only while reloadPending is false.
                        // Once it returns true, later errors with these codes skip the view for as
                        // long as the flag stays true.
                        presenter.reloadPending = errorView != null ? errorView.isReady() : fallback;
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Shows the message for every code. The code is still cast and unboxed, so a
                    // null or non-Integer first argument throws first.
                    BasePresenter presenter = (BranchHistoriesPresenterImpl) this.receiver;
                    ((Integer) first).intValue();
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (BranchHistoriesView) presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    BasePresenter presenter = (PurchasePresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (PurchaseView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (intValue != 1 && intValue != 408) {
                        BaseView messageView = (PurchaseView) presenter.view;
                        if (messageView != null) {
                            messageView.showMessage(message);
                        }
                    } else {
                        // Here the isReady result is discarded and only the call itself takes
                        // effect, unlike case 0, which stores the result in reloadPending.
                        BaseView errorView = (PurchaseView) presenter.view;
                        if (errorView != null) {
                            errorView.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BasePresenter presenter = (CodeInputPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        // Code 204 is dropped silently: neither the message nor the network-error
                        // state is shown for it.
                        if (intValue != 204) {
                            BaseView view = (CodeInputView) presenter.view;
                            if (view != null) {
                                view.showMessage(message);
                            }
                        }
                    } else {
                        CodeInputView view = (CodeInputView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    BaseFragment fragment = (PremiumFragment) this.receiver;
                    // Checks only that both string arguments are non-null and returns Unit. No
                    // presenter or view state changes.
                    String storyId = (String) first;
                    String uid = (String) second;
                    int marker = PremiumFragment.initMarker;
                    Intrinsics.checkNotNullParameter(storyId, "storyId");
                    Intrinsics.checkNotNullParameter(uid, "uid");
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Carousel tap handler. first is the tapped Notification, which may be null,
                    // and second is an integer passed through to openNotification.
                    TopPageCarouselViewHolder holder = (TopPageCarouselViewHolder) this.receiver;
                    Notification notification = (Notification) first;
                    int intValue = (Integer) second;
                    TopPageCallback logCallback = holder.callback;
                    if (logCallback != null) {
                        // Logs the tap under the fixed source key home_carousel, using the
                        // notification id, or null when no notification was passed.
                        logCallback.logClick(notification != null ? notification.id : null, "home_carousel");
                    }
                    // callback is read again and null-checked for the open step. A null callback
                    // skips both logging and opening without throwing.
                    TopPageCallback openCallback = holder.callback;
                    if (openCallback != null) {
                        // Opens the notification, passing the integer from second, a fixed label
                        // string and the source key carousel. The remaining positions are given as
                        // null or zero, together with the constant 448.
                        TopPageCallback.DefaultImpls.openNotification$default(openCallback, null, notification, 0, intValue,
                                "\u30ab\u30eb\u30fc\u30bb\u30eb", "carousel", null, null, null, 448, null);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    BasePresenter presenter = (CampaignPresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseView view = (CampaignView) presenter.view;
                    if (view != null) {
                        view.hideLoading();
                    }
                    // The labelled block sorts codes into four outcomes. Codes 1 and 408 leave the
                    // block and reach onNetworkError. 400, 404 and 409 show the invalid-campaign
                    // string, 500 shows the campaign-error string, and any other code shows the
                    // server message. Example: 404 passes the outer test, fails the inner one and
                    // lands on the invalid string.
                    networkError: {
                        if (intValue != 1) {
                            if (intValue != 400 && intValue != 404) {
                                if (intValue == 500) {
                                    CampaignView campaignView = (CampaignView) presenter.view;
                                    if (campaignView != null) {
                                        // This text comes from string resources through the
                                        // presenter's context, not from the message the callback
                                        // received.
                                        String string = presenter.context.getString(jp.peep.app.R.string.account_campaign_error);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        campaignView.onShowError(string);
                                    }
                                    return Unit.INSTANCE;
                                }
                                if (intValue == 408) {
                                    // break leaves the whole labelled block, skipping the
                                    // invalid-campaign handling, so 408 joins code 1 on the
                                    // onNetworkError path.
                                    break networkError;
                                }
                                if (intValue != 409) {
                                    BaseView messageView = (CampaignView) presenter.view;
                                    if (messageView != null) {
                                        messageView.showMessage(message);
                                    }
                                    return Unit.INSTANCE;
                                }
                            }
                            CampaignView campaignView = (CampaignView) presenter.view;
                            if (campaignView != null) {
                                String string = presenter.context.getString(jp.peep.app.R.string.account_campaign_invalid);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                campaignView.onShowError(string);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    CampaignView campaignView = (CampaignView) presenter.view;
                    if (campaignView != null) {
                        campaignView.onNetworkError();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Generic handler that accepts any BasePresenter receiver, since only its
                    // view's showMessage and isReady are called.
                    BasePresenter presenter = (BasePresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (BaseView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (BaseView) presenter.view;
                        if (view != null) {
                            view.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Behaves exactly like case 7. The receiver only needs to be a BasePresenter.
                    BasePresenter presenter = (BasePresenter) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (BaseView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (BaseView) presenter.view;
                        if (view != null) {
                            view.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by every id without its own case. The receiver must be a
                    // StarCoinHistoryInteractor, or the cast throws.
                    BasePresenter presenter = (StarCoinHistoryInteractor) this.receiver;
                    int intValue = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (intValue != 1 && intValue != 408) {
                        BaseView view = (StarCoinHistoryView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (StarCoinHistoryView) presenter.view;
                        if (view != null) {
                            view.isReady();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
