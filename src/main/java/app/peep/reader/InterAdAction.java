package app.peep.reader;

import readingads.ReadingInterstitialAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reader.ResultHandler;

/**
 * The wait for the in-reading interstitial is over (a timer tick): the loading goes, and the ad is
 * shown if it is ready by now; otherwise auto tap goes on without it.
 */
public final class InterAdAction implements Function1<Object, Unit> {
    public final ChapterViewerPresenter presenter;
    public final int kind;

    public InterAdAction(ChapterViewerPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object tick) {
        presenter.interAdLoading = false;
        ResultHandler view = presenter.view;
        if (view != null) {
            view.hideLoading();
        }
        if (ReadingInterstitialAds.interstitialAd != null && ReadingInterstitialAds.interstitialAd.isReady()) {
            presenter.showReadingAd();
        } else {
            presenter.resumeAutoTapTimer();
        }
        return Unit.INSTANCE;
    }
}
