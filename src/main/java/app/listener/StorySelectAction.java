/*
 * Provides two story callbacks on a StoryCoverPresenter, chosen by probe. Probe 0 stores the
 * received story on the presenter and tells the view to show it. Any other probe only passes the
 * story to the view's onStoryUpdated and leaves the presenter's stored story unchanged. Both do
 * nothing to the view when none is attached.
 */
package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mvp.BasePresenter;

import vn.braronex.app.peep.api.entity.Story;

public final class StorySelectAction implements Function1 {
    // Selects which action this instance performs
    public final int probe;
    public final StoryCoverPresenter presenter;

    public StorySelectAction(StoryCoverPresenter presenter, int probe) {
        this.probe = probe;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (probe) {
            case 0: {
                StoryCoverPresenter storyCoverPresenter = presenter;
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                // The story is stored before the view is updated, so it is kept even when no view
                // is attached.
                storyCoverPresenter.story = story;
                StoryCoverView storyCoverView = storyCoverPresenter.view;
                if (storyCoverView != null) {
                    storyCoverView.showStory(story);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reads the view through the BasePresenter type, so it must be cast back to
                // StoryCoverView.
                BasePresenter basePresenter = presenter;
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                StoryCoverView storyCoverView = (StoryCoverView) basePresenter.view;
                if (storyCoverView != null) {
                    storyCoverView.onStoryUpdated(story);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
