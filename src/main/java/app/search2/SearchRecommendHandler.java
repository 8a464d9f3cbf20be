/*
 * Callbacks for a SearchPresenter chosen by mode. Mode 0 opens a picked Story. Mode 1 fills a
 * ResultBuilder with SearchStoryHandler mode 1 as onSuccess and a LambdaActionRunner (code 13) as
 * onComplete. The default branch shows a list as search history.
 */
package app.search2;

import java.util.List;

import vn.braronex.app.peep.api.entity.Story;
import app.result.ResultBuilder;
import app.dispatch2.LambdaActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchRecommendHandler implements Function1 {
    public final int mode;
    
    public final SearchPresenter presenter;
    
    public SearchRecommendHandler(SearchPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // z starts false on each call and is set only in mode 0, when the query is non-empty.
        boolean z = false;
        switch (mode) {
            case 0:
                SearchPresenter presenter = this.presenter;
                Story it = (Story) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                final SearchView view = (SearchView) presenter.view;
                if (view != null) {
                    String query = presenter.query;
                    // Example: query "abc" gives the source "search", and an empty query gives
                    // "search_recommend".
                    if (query.length() > 0) {
                        z = true;
                    }
                    view.openStory(it, z ? "search" : "search_recommend");
                }
                return Unit.INSTANCE;
            case 1:
                SearchPresenter presenter2 = this.presenter;
                ResultBuilder receiver = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$result");
                receiver.onSuccess = new SearchStoryHandler(presenter2, 1);
                receiver.onComplete = new LambdaActionRunner(presenter2, 13);
                return Unit.INSTANCE;
            default:
                SearchPresenter presenter3 = this.presenter;
                List it2 = (List) obj;
                final SearchView view2 = (SearchView) presenter3.view;
                if (view2 != null) {
                    // A null list fails checkNotNull here, but only when a view is attached; with
                    // no view, the list is never checked.
                    Intrinsics.checkNotNull(it2);
                    view2.showSearchHistory(it2);
                }
                return Unit.INSTANCE;
        }
    }
}
