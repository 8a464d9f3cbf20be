/*
 * Callbacks for a SearchPresenter. Mode 0 fills a ResultBuilder with SearchRecommendHandler mode 2
 * as onSuccess, which shows the returned list as history. Any other mode tells the view that
 * search history was cleared.
 */
package app.search2;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchLoadingHandler implements Function1 {
    public final int mode;
    
    public final SearchPresenter presenter;
    
    public SearchLoadingHandler(SearchPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SearchPresenter presenter = this.presenter;
                ResultBuilder receiver = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$result");
                receiver.onSuccess = new SearchRecommendHandler(presenter,
                        2);
                return Unit.INSTANCE;
            default:
                SearchPresenter presenter2 = this.presenter;
                // The view is told the history was cleared whatever Boolean value arrives,
                // including null.
                Boolean it = (Boolean) obj;
                final SearchView view = (SearchView) presenter2.view;
                // With no view attached, the result is dropped.
                if (view != null) {
                    view.onSearchHistoryCleared();
                }
                return Unit.INSTANCE;
        }
    }
}
