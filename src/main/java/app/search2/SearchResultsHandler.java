package app.search2;

import java.util.List;

import app.result.ResultBuilder;

/**
 * Mode 0 receives a history list for the view; any other mode configures a result builder whose
 * success goes to SearchLoadingHandler mode 1.
 */
public final class SearchResultsHandler implements dj.l_2 {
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
                ej.i_2.f(it, "it");
                final SearchView view = (SearchView) presenter.view;
                // The view may be detached; a null view drops the list without error.
                if (view != null) {
                    view.showSearchHistory(it);
                }
                return qi.x_2.a;
            default:
                SearchPresenter presenter2 = this.presenter;
                ResultBuilder receiver = (ResultBuilder) obj;
                ej.i_2.f(receiver, "$this$result");
                receiver.onSuccess = new SearchLoadingHandler(presenter2, 1);
                return qi.x_2.a;
        }
    }
}
