package purchase;

import app.account.StorePresenter;
import app.account.StoreScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a verified store purchase (the user as the server now has it): the loading
 * overlay goes and the store page is loaded again, so the new balance shows. kind is kept for the
 * callers' index form.
 */
public final class PurchaseSuccessLambda implements Function1<Object, Unit> {
    public final StorePresenter presenter;
    public final int kind;

    public PurchaseSuccessLambda(StorePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object response) {
        StoreScreen view = presenter.view;
        if (view != null) {
            view.hideLoading();
            view.reloadPage();
        }
        return Unit.INSTANCE;
    }
}
