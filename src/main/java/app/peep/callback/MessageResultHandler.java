/*
 * Routes a failed request's result code and message to the view of one presenter, chosen by type.
 * Types 2 and 3 and the list branch treat codes 1 and 408 as network failures. Type 2 and the list
 * branch show the message for any other code, while type 3 ignores other codes. Type 4, used for
 * store receipt checks, ignores the message and picks one of two fixed texts, depending only on
 * whether the code is 404. Each call returns Unit. The caller must pair each type with the
 * presenter class that its branch casts to.
 */
package app.peep.callback;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import listing.ListPresenter;
import listing.ListView;


import kotlin.Unit;

import questtab.QuestTabView;

import reload.ReloadPresenter;
import reload.ReloadView;

import app.account.StorePresenter;
import app.account.StoreScreen;

import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;

/**
 * Error callback receiving a result code and a message; codes 1 and 408 are network failures.
 */
public final class MessageResultHandler implements Function2 {
    /**
     * Selects the branch in invoke: 2 is reload, 3 is quest child, 4 is store, and any other value
     * is the list presenter.
     */
    public final int type;
    /**
     * Held as Object and cast per branch, so a presenter that does not match its type throws
     * ClassCastException on the first invoke.
     */
    public final Object value;

    public MessageResultHandler(BasePresenter presenter, int type) {
        this.type = type;
        this.value = presenter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first must unbox to an Integer code and second must be a String message.
        switch (type) {
            case 2:
                {
                    ReloadPresenter presenter = (ReloadPresenter) value;
                    int code = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (code != 1 && code != 408) {
                        BaseView view = (ReloadView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (ReloadView) presenter.view;
                        // needsReload becomes true when there is no view or when the view reports
                        // it did not show the error. For example, if showNetworkError returns
                        // true, the flag stays false.
                        presenter.needsReload = !(view != null ? view.showNetworkError() : false);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BasePresenter presenter = (QuestChildPresenter) value;
                    int code = (Integer) first;
                    Intrinsics.checkNotNullParameter((String) second, "<unused var>");
                    Objects.requireNonNull(presenter);
                    // Only the network codes reach the view. Other codes, and the message in every
                    // case, are dropped.
                    if (code == 1 || code == 408) {
                        BaseView view = (QuestTabView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    BasePresenter presenter = (StorePresenter) value;
                    int code = (Integer) first;
                    Intrinsics.checkNotNullParameter((String) second, "<unused var>");
                    BaseView screen = (StoreScreen) presenter.view;
                    // Loading is hidden before either message is chosen, so the spinner is cleared
                    // whatever code arrives.
                    if (screen != null) {
                        screen.hideLoading();
                    }
                    // 404 gets the no-product-restored text. Every other code, 1 and 408 included,
                    // gets the generic try-again text.
                    if (code == 404) {
                        BaseView messageScreen = (StoreScreen) presenter.view;
                        if (messageScreen != null) {
                            String string = presenter.context.getString(jp.peep.app.R.string.msg_no_product_restored);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            messageScreen.showMessage(string);
                        }
                    } else {
                        BaseView messageScreen = (StoreScreen) presenter.view;
                        if (messageScreen != null) {
                            String string = presenter.context.getString(jp.peep.app.R.string.msg_unknown_error_please_try_again_later);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            messageScreen.showMessage(string);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for types 0, 1 and any value outside 2 to 4. The split matches type
                    // 2, except that no reload flag is kept.
                    BasePresenter presenter = (ListPresenter) value;
                    int code = (Integer) first;
                    String message = (String) second;
                    Intrinsics.checkNotNullParameter(message, "message");
                    if (code != 1 && code != 408) {
                        BaseView view = (ListView) presenter.view;
                        if (view != null) {
                            view.showMessage(message);
                        }
                    } else {
                        BaseView view = (ListView) presenter.view;
                        if (view != null) {
                            view.showNetworkError();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
