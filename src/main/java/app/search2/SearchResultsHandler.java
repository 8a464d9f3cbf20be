/*
 * Mode 0 shows a non-null List as search history on the presenter's view. Any other mode fills a
 * ResultBuilder whose onSuccess is SearchLoadingHandler mode 1, which reports that history was
 * cleared.
 */
package app.search2;

import java.util.List;

import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsHandler implements Function1 {
    public final int mode;
    
    public final SearchPresenter presenter;
    
    public SearchResultsHandler(SearchPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SearchPresenter presenter = this.presenter;
                List it = (List) obj;
                // The list is checked before the view, so null throws even when no view is
                // attached, unlike SearchRecommendHandler's default branch.
                Intrinsics.checkNotNullParameter(it, "it");
                final SearchView view = (SearchView) presenter.view;
                if (view != null) {
                    view.showSearchHistory(it);
                }
                return Unit.INSTANCE;
            default:
                SearchPresenter presenter2 = this.presenter;
                ResultBuilder receiver = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$result");
                receiver.onSuccess = new SearchLoadingHandler(presenter2, 1);
                return Unit.INSTANCE;
        }
    }
}
