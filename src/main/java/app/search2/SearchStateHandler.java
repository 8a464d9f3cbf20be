package app.search2;

import app.result.ResultBuilder;

/**
 * Five modes share this class; mode 3 and the default both only mark the presenter loaded and
 * ignore the Long they receive.
 */
public final class SearchStateHandler implements dj.l_2 {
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
                ej.i_2.f(receiver, "$this$result");
                receiver.onSuccess = new SearchDetailHandler(presenter,
                        1);
                return qi.x_2.a;
            case 1:
                SearchPresenter presenter1 = this.presenter;
                ((Integer) obj).intValue();
                final SearchView view = (SearchView) presenter1.view;
                if (view != null) {
                    view.showSearchHistory(ri.t_2.c);
                }
                obj2 = qi.x_2.a;
                return obj2;
            case 2:
                SearchPresenter presenter2 = this.presenter;
                qi.x_2 it = (qi.x_2) obj;
                ej.i_2.f(it,
                        "it");
                // Unlike the other modes, this returns the repository call's result instead of
                // qi.x_2.a, asking for 10 recommended stories.
                return presenter2.repositories.fetchRecommendedStories(10);
            case 3:
                SearchPresenter presenter3 = this.presenter;
                Long duration = (Long) obj;
                presenter3.loaded = true;
                return qi.x_2.a;
            default:
                SearchPresenter presenter4 = this.presenter;
                Long startDurationMillis = (Long) obj;
                presenter4.loaded = true;
                return qi.x_2.a;
        }
    }
}
