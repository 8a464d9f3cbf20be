/*
 * Handles a value for a log presenter: kind 0 clears its busy flag when a Long arrives, and any
 * other kind shows a story list status on the history view.
 */
package app.peep.listener;

import app.model.StoryListStatus;
import app.model.UserProfile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import vn.braronex.app.peep.screen.log.LogPresenter;

public final class ValueFunction implements Function1 {

    public final LogPresenter presenter;
    public final int kind;

    public ValueFunction(LogPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                Long it = (Long) param;
                presenter.isBusy = false;
                break;
            default:
                StoryListStatus detail = (StoryListStatus) param;
                // A null status throws; with the view detached nothing is shown, and the unlimited
                // flag is false when no user profile is stored.
                Intrinsics.checkNotNullParameter(detail, "it");
                HistoryView view = (HistoryView) presenter.view;
                if (view != null) {
                    UserProfile p = presenter.prefs.getUserProfile();
                    view.showStoryStatus(detail, (p != null && p.isUnlimited));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
