/*
 * Zero-argument actions on a LaunchPresenter: kind 0 counts one more show and then asks for an
 * interstitial, and any other kind shows a banner ad on the launch screen when one is attached.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int kind;
    public final LaunchPresenter owner;

    public RefreshAction(LaunchPresenter launchPresenter, int i) {
        this.kind = i;
        this.owner = launchPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LaunchPresenter this$0 = this.owner;
                // The count goes up before the call, so tryShowInterstitial sees the incremented
                // value if it reads showCount.
                this$0.showCount++;
                this$0.tryShowInterstitial();
                return Unit.INSTANCE;
            default:
                // The presenter's view may be null, and then no banner is requested.
                LaunchScreen header = (LaunchScreen) this.owner.view;
                if (header != null) {
                    header.showBannerAd();
                }
                return Unit.INSTANCE;
        }
    }
}
