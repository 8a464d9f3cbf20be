/*
 * Five callbacks for a SearchPresenter, selected by mode. Mode 0 makes a ResultBuilder's onSuccess
 * SearchDetailHandler mode 1. Mode 1 handles an error code by showing an empty history. Mode 2
 * returns the repository result. Mode 3 and every higher mode set the presenter's loaded flag.
 */
package app.search2;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStateHandler implements Function1 {
    public final int mode;
    
    public final SearchPresenter presenter;
    
    public SearchStateHandler(SearchPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (mode) {
            case 0:
                SearchPresenter presenter = this.presenter;
                ResultBuilder receiver = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$result");
                receiver.onSuccess = new SearchDetailHandler(presenter,
                        1);
                return Unit.INSTANCE;
            case 1:
                SearchPresenter presenter1 = this.presenter;
                ((Integer) obj).intValue();
                // Every error code leads to the same empty history list; unboxing throws for a
                // null code.
                final SearchView view = (SearchView) presenter1.view;
                if (view != null) {
                    view.showSearchHistory(CollectionsKt.emptyList());
                }
                obj2 = Unit.INSTANCE;
                return obj2;
            case 2:
                SearchPresenter presenter2 = this.presenter;
                Unit it = (Unit) obj;
                Intrinsics.checkNotNullParameter(it,
                        "it");
                // Unlike the other modes, this returns the repository call's result instead of
                // Unit.INSTANCE, asking for the 10 newest search keywords.
                return presenter2.repositories.listFriends(10);
            // Mode 3 and the default branch both set loaded to true, whatever Long value arrives.
            case 3:
                SearchPresenter presenter3 = this.presenter;
                Long duration = (Long) obj;
                presenter3.loaded = true;
                return Unit.INSTANCE;
            default:
                SearchPresenter presenter4 = this.presenter;
                Long startDurationMillis = (Long) obj;
                presenter4.loaded = true;
                return Unit.INSTANCE;
        }
    }
}
