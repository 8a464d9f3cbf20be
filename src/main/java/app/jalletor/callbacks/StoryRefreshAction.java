/*
 * Zero-argument callback for a StoryCoverPresenter2. Kind 0 and the default hide loading on the
 * ReaderView, kind 1 only clears the presenter's isLoading flag, and kind 2 hides loading and may
 * then show the story end. The story-end check reads and clears the presenter's active flag, so
 * that branch changes state shared with the presenter.
 */
package app.jalletor.callbacks;

import app.mvp.View2;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryRefreshAction implements Function0 {

    public final int kind;
    public final StoryCoverPresenter2 screen;

    public StoryRefreshAction(StoryCoverPresenter2 sc, int v) {

        this.kind = v;

        this.screen = sc;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                StoryCoverPresenter2 storyCoverPresenter2 = this.screen;

                StoryCoverPresenter2 presenter = storyCoverPresenter2;

                View2 view = (ReaderView) presenter.view;

                if (view != null) view.hideLoading();

                return Unit.INSTANCE;

            case 1:
                StoryCoverPresenter2 storyCoverPresenter3 = this.screen;

                StoryCoverPresenter2 presenter2 = storyCoverPresenter3;

                // Only the flag changes here; the view is not touched.
                presenter2.isLoading = false;


                return Unit.INSTANCE;

            case 2:
                StoryCoverPresenter2 storyCoverPresenter4 = this.screen;

                StoryCoverPresenter2 presenter3 = storyCoverPresenter4;


                View2 view2 = (ReaderView) presenter3.view;

                if (view2 != null) view2.hideLoading();

                // active gates the end notice; this branch sets it to false only when the notice
                // is shown.
                if (presenter3.active) {
                    boolean showEnd;
                    // story is read without a null check, so it must be set whenever active is
                    // true.
                    Story story = presenter3.story;

                    showEnd = true;

                    // Example: hasEndNotice true and isFreeReading false keep showEnd true; a
                    // missing notice or free reading makes it false.
                    if (!story.hasEndNotice || presenter3.isFreeReading()) {
                        showEnd = false;
                    }

                    // shown at most once per presenter
                    if (showEnd) {
                        // The flag is cleared before the view call, so it stays cleared even when
                        // no view is attached to show the end.
                        presenter3.active = false;

                        ReaderView view3 = (ReaderView) presenter3.view;

                        if (view3 != null) {
                            view3.showStoryEnd();
                        }
                    }
                }


                return Unit.INSTANCE;


            default:
                StoryCoverPresenter2 storyCoverPresenter5 = this.screen;

                StoryCoverPresenter2 presenter4 = storyCoverPresenter5;


                View2 view4 = (ReaderView) presenter4.view;

                if (view4 != null) view4.hideLoading();

                return Unit.INSTANCE;
        }

    }
}
