/*
 * Finishes a top page load with a section list and data captured at construction. It hides the
 * loading indicator, stops the refresh animation without any visible effect, builds the sections,
 * and then updates the preference store with null. It is called with an int and a string, which
 * must be an Integer and a non-null String.
 */
package app.callbacks2;

import app.model.HomeItemList;
import app.model.HomeSectionWrapper;
import app.mvp.View2;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import vn.braronex.app.peep.screen.toppage.TopPageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ToppageRefreshAction implements Function2 {
    public final TopPagePresenter page;
    public final boolean refresh;
    public final HomeItemList state;
    public final HomeSectionWrapper data;

    public ToppageRefreshAction(TopPagePresenter page, boolean refresh, HomeItemList state, HomeSectionWrapper data) {
        this.page = page;
        this.refresh = refresh;
        this.state = state;
        this.data = data;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TopPagePresenter page = this.page;
        boolean refresh = this.refresh;
        HomeItemList state = this.state;
        HomeSectionWrapper data = this.data;
        ((Integer) p1).intValue();
        // A null string throws here before any view is touched.
        Intrinsics.checkNotNullParameter((String) p2, "<unused var>");
        View2 view = (TopPageView) page.view;
        // Each view call is skipped when no view is attached, but the sections are still built.
        if (view != null) {
            view.hideLoading();
        }

        TopPageView view2 = (TopPageView) page.view;
        if (view2 != null) {
            view2.stopRefreshingSilently();
        }

        // The store is updated only after the sections are built from the captured state and data.
        page.buildSections(refresh, state, data);
        page.preferenceStore.update(null);
        return Unit.INSTANCE;
    }
}
