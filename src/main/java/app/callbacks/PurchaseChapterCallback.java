/*
 * Bundles three unrelated single-argument callbacks into one Function1. Each constructor fixes
 * kind and stores its captured values in the three Object fields and the flag, and invoke casts
 * them back. The first variant reacts to a user response by fetching the profile off the main
 * thread, sending success to PurchaseRecommendCallback and error codes to UserQuestCallback. The
 * second passes a loaded novel chapter to the story cover presenter. The third rebuilds top-page
 * sections once a banner arrives and then stores that banner.
 */
package app.callbacks;

import com.android.billingclient.api.Purchase;

import app.model.HomeItemList;
import app.model.HomeSectionWrapper;
import app.model.UserProfile;
import app.result.ResultBuilder;

import io.reactivex.Single;

import kotlin.Unit;

import vn.braronex.app.peep.api.dto.ReceiptHashDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.Banner;
import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.NovelChapter;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PurchaseChapterCallback implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    /**
     * Type depends on kind: RewardRepository for 0, StoryCoverPresenter for 1, TopPagePresenter
     * for 2. invoke casts it without checking, so a mismatch throws ClassCastException.
     */
    public final Object first;
    /**
     * Holds the Purchase, the DetailedChapter or the HomeItemList, in kind order.
     */
    public final Object second;
    public final boolean flag;
    /**
     * Holds the ReceiptHashDTO, the source string or the HomeSectionWrapper, in kind order.
     */
    public final Object third;

    @Override
    public final Object invoke(Object o1) {
        switch (kind) {
            case 0:
                {
                    RewardRepository repository = (RewardRepository) this.first;
                    Purchase purchase = (Purchase) this.second;
                    boolean flag = this.flag;
                    ReceiptHashDTO receiptHash = (ReceiptHashDTO) this.third;
                    UserResponse response = (UserResponse) o1;
                    // Fails fast with an exception if the callback is handed null instead of a
                    // response.
                    Intrinsics.checkNotNullParameter(response, "it");
                    Single<UserProfile> profileSingle = repository.api.getProfileSingle();
                    Intrinsics.checkNotNullParameter(profileSingle, "<this>");
                    // The builder is the subscriber. Success goes to PurchaseRecommendCallback
                    // kind 0, which passes the profile to handleProfile. Error codes go to
                    // UserQuestCallback, which falls back to the user inside this response.
                    ResultBuilder resultBuilder = new ResultBuilder<>();
                    resultBuilder.onSuccess = new PurchaseRecommendCallback(repository, purchase, flag, 0);
                    resultBuilder.onErrorCode = new UserQuestCallback(response, repository, purchase, flag, receiptHash);
                    // Runs the request on the io scheduler and delivers both outcomes on the
                    // Android main thread.
                    profileSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultBuilder);
                    // Registering the subscription with the repository lets it be disposed
                    // together with the repository's other pending work.
                    repository.disposables.add(resultBuilder);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StoryCoverPresenter presenter = (StoryCoverPresenter) this.first;
                    DetailedChapter detailedChapter = (DetailedChapter) this.second;
                    String source = (String) this.third;
                    boolean flag = this.flag;
                    NovelChapter chapter = (NovelChapter) o1;
                    Intrinsics.checkNotNullParameter(chapter, "it");
                    presenter.onNovelChapterLoaded(detailedChapter, chapter, source, flag);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 or 1 lands here, and only the third constructor sets such a
            // value.
            default:
                {
                    TopPagePresenter presenter = (TopPagePresenter) this.first;
                    boolean flag = this.flag;
                    HomeItemList homeItemList = (HomeItemList) this.second;
                    HomeSectionWrapper pageSection = (HomeSectionWrapper) this.third;
                    Banner banner = (Banner) o1;
                    Intrinsics.checkNotNullParameter(banner, "banner");
                    // Sections are built from the captured list and wrapper before the banner
                    // argument is saved.
                    presenter.buildSections(flag, homeItemList, pageSection);
                    presenter.preferenceStore.saveBanner(banner);
                    return Unit.INSTANCE;
                }
        }
    }

    public PurchaseChapterCallback(RewardRepository repository, Purchase purchase, boolean flag, ReceiptHashDTO receiptHash) {
        kind = 0;
        this.first = repository;
        this.second = purchase;
        this.flag = flag;
        this.third = receiptHash;
    }

    public PurchaseChapterCallback(StoryCoverPresenter presenter, DetailedChapter detailedChapter, String source, boolean flag) {
        kind = 1;
        this.first = presenter;
        this.second = detailedChapter;
        this.third = source;
        this.flag = flag;
    }

    public PurchaseChapterCallback(TopPagePresenter presenter, boolean flag, HomeItemList homeItemList, HomeSectionWrapper pageSection) {
        kind = 2;
        this.first = presenter;
        this.flag = flag;
        this.second = homeItemList;
        this.third = pageSection;
    }
}
