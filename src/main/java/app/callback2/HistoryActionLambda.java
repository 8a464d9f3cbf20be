/*
 * Wraps seven no-argument actions behind one Function0, chosen by caseIndex. Each action casts
 * target and argument to the types it needs. Most forward the argument to a presenter call:
 * loading the daily bonus, adding a history item, fetching user details, or opening or sharing a
 * URL string. Case 0 sets the manga back flags around an in-app message impression, and any other
 * index runs a callback and then shows the manga top page card view.
 */
package app.callback2;

import app.draralio.ReadingScreenPresenter;
import app.chapter.TextPresenter;
import app.home.LaunchPresenter;
import app.model.UserProfile;
import app.mvp.BaseFragment;
import app.imageload.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.home.HomeActivity;
import vn.braronex.app.peep.screen.log.HistoryFragment;
import vn.braronex.app.peep.screen.log.HistoryPresenter;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public final class HistoryActionLambda implements Function0 {
    public final int caseIndex;
    public final Object target;
    public final Object argument;

    public HistoryActionLambda(Object target, Object argument, int index) {
        this.caseIndex = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return invokeOpenMangaLicenses();
            case 1:
                return invokeLoadDailyBonus();
            case 2:
                return invokeAddHistoryItem();
            case 3:
                return invokeFetchUserDetails();
            case 4:
                return invokeOpenTextUrl();
            case 5:
                return invokeLoadTwitterShare();
            default:
                return invokeShowAndSetVersion();
        }
    }

    private Object invokeOpenMangaLicenses() {
        HomeActivity activity = (HomeActivity) this.target;
        FirebaseInAppMessagingDisplayCallbacks callbacks = (FirebaseInAppMessagingDisplayCallbacks) this.argument;
        // Both manga back flags are set to true, with the impression recorded between the two
        // writes. HomeSubscriptionLambda case 0 instead sets pending to true and armed to false.
        activity.isMangaBackArmed = true;
        callbacks.impressionDetected();
        activity.isMangaBackPending = true;

        return Unit.INSTANCE;
    }

    private Object invokeLoadDailyBonus() {
        HomePresenter presenter = (HomePresenter) this.target;
        presenter.loadDailyBonus((UserProfile) this.argument, true);
        return Unit.INSTANCE;
    }

    private Object invokeAddHistoryItem() {
        // The fragment's presenter is cast to HistoryPresenter, so the target must be a
        // HistoryFragment whose presenter has that type.
        HistoryFragment fragment = (HistoryFragment) ((BaseFragment) this.target);
        Story story = (Story) this.argument;
        int defaultValue = HistoryFragment.DEFAULT_VALUE;
        ((HistoryPresenter) fragment.getPresenter()).addHistoryItem(story);
        return Unit.INSTANCE;
    }

    private Object invokeFetchUserDetails() {
        LaunchPresenter presenter = (LaunchPresenter) this.target;
        presenter.fetchUserDetails((UserProfile) this.argument);
        return Unit.INSTANCE;
    }

    private Object invokeOpenTextUrl() {
        TextPresenter presenter = (TextPresenter) this.target;
        presenter.openTextUrl((String) this.argument);
        return Unit.INSTANCE;
    }

    private Object invokeLoadTwitterShare() {
        ReadingScreenPresenter presenter = (ReadingScreenPresenter) this.target;
        presenter.loadTwitterShare((String) this.argument);
        return Unit.INSTANCE;
    }

    private Object invokeShowAndSetVersion() {
        Function0 callback = (Function0) this.target;
        MangaTopPageFragment fragment = (MangaTopPageFragment) this.argument;
        int defaultValue = MangaTopPageFragment.DEFAULT_VALUE;
        // The callback runs before the card view is made visible.
        callback.invoke();
        ViewUtils.setViewVisible(fragment.getFiamCardView());
        return Unit.INSTANCE;
    }
}
