/*
 * Bundles three single-argument callbacks that run once a result arrives: a user profile, a home
 * items response, or a top-page home list. The profile variant hands the profile back to
 * RewardRepository.handleProfile. The home-items variant filters items into genre recommendations
 * and banners for HomePresenter's view, logs an analytics event and marks the presenter as serving
 * a new user. When the response has no item list, it reports no recommendations instead. The
 * top-page variant stores the list and starts a banner fetch whose result feeds
 * PurchaseChapterCallback's section-building variant.
 */
package app.callbacks;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback2.HomePresenter;
import app.callback2.HomeView;
import app.constants.DisplaySource;
import app.model.GenreRecommend;
import app.model.HomeItem;
import app.model.HomeItemBanner;
import app.model.HomeItemList;
import app.model.HomeItemsResponse;
import app.model.HomeSectionWrapper;
import app.model.UserProfile;
import app.util.AnalyticsHolder;
import app.util.AsyncRunner;

import java.util.ArrayList;

import kotlin.Unit;

import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PurchaseRecommendCallback implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * General constructor in which the caller chooses kind. Kind 0 must be paired with a
     * RewardRepository and a Purchase, and kind 1 with a HomePresenter in second. Any other value
     * runs the top-page branch.
     */
    public PurchaseRecommendCallback(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    RewardRepository repository = (RewardRepository) this.first;
                    Purchase purchase = (Purchase) this.second;
                    boolean flag = this.flag;
                    UserProfile profile = (UserProfile) o;
                    Intrinsics.checkNotNullParameter(profile, "it");
                    repository.handleProfile(profile, purchase, flag);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    HomePresenter presenter = (HomePresenter) this.second;
                    boolean flag = this.flag;
                    HomeItemsResponse response = (HomeItemsResponse) o;
                    Intrinsics.checkNotNullParameter(response, "it");
                    // Only a null item list takes the no-recommendations branch. An empty list
                    // still shows the recommends view with empty lists, logs the event and sets
                    // the new-user flags.
                    Iterable items = response.items;
                    if (items != null) {
                        boolean isRecommendListEnabled = presenter.preferences.isRecommendListEnabled();
                        ArrayList<GenreRecommend> recommends = new ArrayList<>();
                        ArrayList<HomeItemBanner> banners = new ArrayList<>();
                        for (HomeItem homeItem : (Iterable<HomeItem>) items) {
                            // && binds tighter than ||, so an item qualifies when the setting is
                            // on and its type is "list", or when the setting is off and its type
                            // is "normal". For example, with the setting on, items typed list,
                            // normal and list give two candidates.
                            if (isRecommendListEnabled && Intrinsics.areEqual(homeItem.type, "list") || !isRecommendListEnabled && Intrinsics.areEqual(homeItem.type, "normal")) {
                                // An item with no stories adds no recommendation, but a qualifying
                                // item's banner is still collected below.
                                if (!homeItem.stories.isEmpty()) {
                                    recommends.add(new GenreRecommend(homeItem.id, homeItem.link, homeItem.title, homeItem.stories));
                                }
                                HomeItemBanner homeItemBanner = homeItem.homeItemBanner;
                                if (homeItemBanner != null) {
                                    banners.add(homeItemBanner);
                                }
                            }
                        }
                        HomeView homeView = presenter.view;
                        if (homeView != null) {
                            homeView.showRecommends(recommends, banners, true, isRecommendListEnabled, DisplaySource.NEW_USER);
                        }
                        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                        // The analytics holder must be initialised before this runs; otherwise
                        // this throws an uninitialized-property exception and nothing is logged.
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        firebaseAnalytics.logEvent("new_user_recommend_appeared", null);
                        Timber.tag("Firebase-Event").i("Event: new_user_recommend_appeared </br> +++++ Extra data: null");
                        // Both presenter flags are set only on this path, after the recommends
                        // have been shown and the event logged.
                        presenter.isNewUser = true;
                        presenter.comebackPending = true;
                    } else {
                        HomeView homeView = presenter.view;
                        if (homeView != null) {
                            homeView.showNoRecommends();
                        }
                        // Without item data the presenter goes on with its home load, passing the
                        // captured flag, which this variant reads only here.
                        presenter.onHomeContentsLoaded(flag);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    TopPagePresenter presenter = (TopPagePresenter) this.first;
                    boolean flag = this.flag;
                    HomeSectionWrapper section = (HomeSectionWrapper) this.second;
                    HomeItemList home = (HomeItemList) o;
                    Intrinsics.checkNotNullParameter(home, "home");
                    // The list is stored on the presenter before the banner request starts, so it
                    // is already set when the banner result arrives.
                    presenter.sectionResponse = home;
                    // The banner result goes to PurchaseChapterCallback's third variant with this
                    // flag, list and section. The subscription joins the presenter's disposables
                    // so it is cleared with them.
                    AsyncRunner.addTo(AsyncRunner.subscribeWith(presenter.homeRepository.fetchBanner(), new PurchaseChapterCallback(presenter, flag, home, section)), presenter.disposables);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 2; the home list itself arrives later as the invoke argument.
     */
    public PurchaseRecommendCallback(TopPagePresenter presenter, boolean flag, HomeSectionWrapper section) {
        kind = 2;
        this.first = presenter;
        this.flag = flag;
        this.second = section;
    }
}
