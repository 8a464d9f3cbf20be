/*
 * Routes a two-argument result callback to the view of the presenter or view holder given at
 * construction, and caseIndex picks the branch. Each branch casts the owner to one concrete type
 * and reads its current view. A null view is skipped, so a detached screen just drops the result.
 * Most branches split the codes into two groups: codes 1 and 408 form one group, and any other
 * code shows the message text. The launch, top-page, ranking and account branches follow their own
 * rules. Every branch returns Unit.INSTANCE, which is what Function2 callers expect.
 */
package app.handlers;

import account.AccountPresenterImpl;
import account.AccountView;
import app.account.StorePresenter;
import app.account.StoreScreen;
import app.jalletor.callbacks.ReaderView;
import app.draralio.BranchReadingFinishView;
import app.draralio.ReadingScreenPresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;
import app.home.LaunchPresenter;
import app.home.LaunchScreen;
import app.mvp.BasePresenter;
import app.message.MessagePresenter;
import app.message.MessageView;
import app.mvp.View2;
import app.peep.listener.HistoryView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import support.SupportPresenter;
import support.SupportView;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.log.LogPresenter;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import vn.braronex.app.peep.screen.toppage.TopPageCallback;
import vn.braronex.app.peep.screen.toppage.TopPageHorizontalRankingViewHolder;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;

/**
 * Result callbacks for several screens; caseIndex selects which one, originalThis is its owner.
 */
public final class CallbackDispatcher implements Function2 {
    /**
     * This is the owner whose view receives the result. Its runtime type must match the cast in
     * the branch that caseIndex selects, or invoke throws ClassCastException.
     */
    public final Object originalThis;
    /**
     * Values 0 to 8 pick a screen. Any other value, including a negative one, falls to the default
     * branch, which expects a SupportPresenter.
     */
    public final int caseIndex;
    @Override
    public final Object invoke(Object first, Object second) {
        switch (caseIndex) {
            case 0: {
                BasePresenter presenter = (MessagePresenter)originalThis;
                int code = (Integer)first;
                String message = (String)second;
                // Codes 1 and 408 take the else path and only call isReady on the view. Any other
                // code, for example 500, shows the message instead.
                if (code != 1 && code != 408) {
                    View2 view = (MessageView)presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                } else {
                    View2 view = (MessageView)presenter.view;
                    if (view != null) {
                        view.isReady();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LogPresenter presenter = (LogPresenter)originalThis;
                int code = (Integer)first;
                String message = (String)second;
                if (code != 1 && code != 408) {
                    View2 view = (HistoryView)presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                } else {
                    View2 view = (HistoryView)presenter.view;
                    // loading is set to the negation of isReady. With no view attached it becomes
                    // true, because a missing view counts as not ready.
                    presenter.loading = !(view != null ? view.isReady() : false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BasePresenter presenter = (LaunchPresenter)originalThis;
                // first is never read or cast, so whatever code arrives, this branch always shows
                // the message when a view exists.
                String message = (String)second;
                View2 view = (LaunchScreen)presenter.view;
                if (view != null) {
                    view.showMessage(message);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BasePresenter presenter = (StoryCoverPresenter2)originalThis;
                int code = (Integer)first;
                String message = (String)second;
                // The loading indicator is hidden before the code is checked, so it goes away on
                // both paths.
                View2 loadingView = (ReaderView)presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (code != 1 && code != 408) {
                    View2 view = (ReaderView)presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                } else {
                    // For codes 1 and 408 the reader shows its network-error state instead of the
                    // message text.
                    ReaderView view = (ReaderView)presenter.view;
                    if (view != null) {
                        view.showNetworkError();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                BasePresenter presenter = (ReadingScreenPresenter)originalThis;
                int code = (Integer)first;
                String message = (String)second;
                // This follows the same order as the reader branch: loading is hidden first, then
                // the message is shown, or the network error for codes 1 and 408.
                View2 loadingView = (BranchReadingFinishView)presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (code != 1 && code != 408) {
                    View2 view = (BranchReadingFinishView)presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                } else {
                    BranchReadingFinishView view = (BranchReadingFinishView)presenter.view;
                    if (view != null) {
                        view.showNetworkError();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TopPageHorizontalRankingViewHolder holder = (TopPageHorizontalRankingViewHolder)originalThis;
                // Here first is the clicked Story and second is not read. The click is forwarded
                // with the source label "home", and it is dropped if no callback is set.
                Story story = (Story)first;
                int viewType = TopPageHorizontalRankingViewHolder.VIEW_TYPE;
                TopPageCallback callback = holder.callback;
                if (callback != null) {
                    callback.onStoryClick(story, "home");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                BasePresenter presenter = (TopPagePresenter)originalThis;
                int code = (Integer)first;
                View2 loadingView = (TopPageView)presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                // Refreshing is stopped for every code, whatever the result.
                TopPageView topPageView = (TopPageView)presenter.view;
                if (topPageView != null) {
                    topPageView.stopRefreshing();
                }
                // Only codes 1 and 408 reach the view after that. Other codes show nothing, since
                // second is never read in this branch.
                if (code == 1 || code == 408) {
                    View2 view = (TopPageView)presenter.view;
                    if (view != null) {
                        view.isReady();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BasePresenter presenter = (StorePresenter)originalThis;
                int code = (Integer)first;
                String message = (String)second;
                View2 loadingView = (StoreScreen)presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (code != 1 && code != 408) {
                    View2 view = (StoreScreen)presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                } else {
                    // For codes 1 and 408 the store shows its empty state rather than a message.
                    StoreScreen storeScreen = (StoreScreen)presenter.view;
                    if (storeScreen != null) {
                        storeScreen.showEmpty();
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                BasePresenter presenter = (AccountPresenterImpl)originalThis;
                int code = (Integer)first;
                String[] emptyScopes = AccountPresenterImpl.EMPTY_SCOPES;
                // Only codes 461 and 462 change the view. 461 shows the already-registered text
                // through showProviderError, 462 shows the invalid-password state, and any other
                // code does nothing. second is not read.
                if (code != 461) {
                    if (code == 462) {
                        AccountView view = (AccountView)presenter.view;
                        if (view != null) {
                            view.showPasswordInvalid();
                        }
                    }
                } else {
                    AccountView view = (AccountView)presenter.view;
                    if (view != null) {
                        // The text is resolved from a string resource through the presenter's
                        // context, and only when a view is attached.
                        String error = presenter.context.getString(jp.peep.app.R.string.title_account_email_already_registered);
                        view.showProviderError(error);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch is reached for caseIndex 9 or any value outside 0 to 8. It applies
                // the same code rules as branch 0, but to a SupportView.
                BasePresenter presenter = (SupportPresenter)originalThis;
                int code = (Integer)first;
                String message = (String)second;
                if (code != 1 && code != 408) {
                    View2 view = (SupportView)presenter.view;
                    if (view != null) {
                        view.showMessage(message);
                    }
                } else {
                    View2 view = (SupportView)presenter.view;
                    if (view != null) {
                        view.isReady();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Both values are stored unchecked, so a wrong owner and index pairing only fails later,
     * inside invoke.
     */
    public CallbackDispatcher(Object originalThis, int caseIndex) {
        this.originalThis = originalThis;
        this.caseIndex = caseIndex;
    }
}
