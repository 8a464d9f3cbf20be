/*
 * Receives the loaded home section data after the progress is hidden and turns it into the
 * presenter's sections. When the third flag is true it builds from the section list the presenter
 * already holds. Otherwise it loads the home sections for the presenter's page type and passes the
 * result to a handler that also carries the refresh flag and this data. That subscription is added
 * to the presenter's disposables so it is cleared with the rest.
 */
package app.callbacks2;

import java.util.Objects;

import app.jalletor.callbacks.StoryResultHandler;
import app.model.HomeItemList;
import app.model.HomeSectionWrapper;
import app.util.RxUtils;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToppageDataHandler implements Function1 {
    public final TopPagePresenter page;
    public final boolean refresh;
    public final boolean showProgress;

    public ToppageDataHandler(TopPagePresenter page, boolean refresh, boolean showProgress) {
        this.page = page;
        this.refresh = refresh;
        this.showProgress = showProgress;
    }

    @Override
    public final Object invoke(Object p1) {
        TopPagePresenter page = this.page;
        boolean refresh = this.refresh;
        boolean showProgress = this.showProgress;
        HomeSectionWrapper data = (HomeSectionWrapper) p1;
        Intrinsics.checkNotNullParameter(data, "it");
        Objects.requireNonNull(page);
        // Progress is hidden first, in both branches, before any building or new request.
        page.hideProgress();
        if (showProgress) {
            // Build from the already loaded section list instead of requesting it again.
            HomeItemList response = page.sectionResponse;
            // If no section list is held yet, nothing is built and no request is made.
            if (response != null) {
                // The preference store is reset just before the sections are rebuilt.
                page.preferenceStore.reset();
                page.buildSections(refresh, response, data);
            }
        } else {
            RxUtils.addTo(RxUtils.subscribeResult(page.homeRepository.loadHomeSections(page.topPageType), new StoryResultHandler(page, refresh, data)), page.disposables);
        }

        return Unit.INSTANCE;
    }
}
