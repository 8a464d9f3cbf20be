/*
 * Callbacks for a SearchPresenter around a suggest-search request. Mode 0 fills a ResultBuilder,
 * making SearchResultsHandler mode 0 its onSuccess and SearchStateHandler mode 1 its onErrorCode,
 * which shows an empty history. Any other mode takes a non-null SuggestSearch and initialises the
 * view with it.
 */
package app.search2;

import app.model.SuggestSearch;
import app.model.UserProfile;
import app.result.ResultBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDetailHandler implements Function1 {
    public final int mode;
    
    public final SearchPresenter presenter;
    
    public SearchDetailHandler(SearchPresenter presenter, int mode) {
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
                receiver.onSuccess = new SearchResultsHandler(presenter,
                        0);
                receiver.onErrorCode = new SearchStateHandler(presenter,
                        1);
                return Unit.INSTANCE;
            default:
                SearchPresenter presenter2 = this.presenter;
                SuggestSearch it = (SuggestSearch) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                final SearchView view = (SearchView) presenter2.view;
                // With no view attached, nothing runs, including the account lookup.
                if (view != null) {
                    final UserProfile userProfile = presenter2.repositories.getAccount();
                    // The flag is true only when the repositories return an account with
                    // isUnlimited set; a null account gives false.
                    view.initUI(it, userProfile != null && userProfile.isUnlimited);
                }
                return Unit.INSTANCE;
        }
    }
}
