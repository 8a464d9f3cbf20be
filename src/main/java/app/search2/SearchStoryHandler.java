/*
 * Mode 0 fills a ResultBuilder with SearchRecommendHandler mode 0 as onSuccess and a
 * LambdaActionRunner (code 13) as onComplete. Any other mode opens the given Story on the view,
 * naming its source from presenter.query.
 */
package app.search2;

import vn.braronex.app.peep.api.entity.Story;
import app.result.ResultBuilder;
import app.dispatch2.LambdaActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStoryHandler implements Function1 {
    public final int mode;
    
    public final SearchPresenter presenter;
    
    public SearchStoryHandler(SearchPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                SearchPresenter presenter = this.presenter;
                ResultBuilder receiver = (ResultBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$result");
                receiver.onSuccess = new SearchRecommendHandler(presenter,
                        0);
                // SearchRecommendHandler mode 1 uses the same runner code 13 for its onComplete.
                receiver.onComplete = new LambdaActionRunner(presenter, 13);
                return Unit.INSTANCE;
            default:
                SearchPresenter presenter2 = this.presenter;
                Story it = (Story) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                final SearchView view = (SearchView) presenter2.view;
                if (view != null) {
                    // The source is "search" when a query has been typed, such as "abc", and
                    // "search_recommend" when the query is empty.
                    view.openStory(it,
                            (presenter2.query.length() > 0) ? "search" : "search_recommend"
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
